/*
 * Defines an item that adds nothing to the base Item except a fixed, colour-coded tooltip.
 */
package com.melvivik.melvivik;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;

public class TemptationBoneItem extends Item {
    
    public TemptationBoneItem(Properties properties) {
        super(properties);
    }
    
    @Override
    public void appendHoverText(ItemStack itemStack, TooltipContext context, List<Component> tooltipComponents, TooltipFlag tooltipFlag) {
        // The custom lines are appended after whatever the base item adds.
        super.appendHoverText(itemStack, context, tooltipComponents, tooltipFlag);
        
        tooltipComponents.add(Component.literal("§5§lTEMPTATION BONE§r")); // Purple bold effect
        tooltipComponents.add(Component.literal(""));
        tooltipComponents.add(Component.literal("§7A dark bone infused with"));
        tooltipComponents.add(Component.literal("§7the power of the Wither..."));
        tooltipComponents.add(Component.literal(""));
        tooltipComponents.add(Component.literal("§6§lUSES:§r"));
        tooltipComponents.add(Component.literal("  §8Crafting ingredient"));
        tooltipComponents.add(Component.literal("  §8Wither Skeleton Head creation"));
        tooltipComponents.add(Component.literal(""));
        // This recipe text is fixed and is not read from any registered recipe.
        tooltipComponents.add(Component.literal("§7Can be crafted from:"));
        tooltipComponents.add(Component.literal("  §6Obsidian + Bone"));
    }
}
