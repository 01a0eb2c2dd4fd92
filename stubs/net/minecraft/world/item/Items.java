// Stand-in for the host (Minecraft).
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public class Items {
    public static final Item AIR = register("air", new Item(new Item.Properties()));
    /**
     * Minecraft gives the bow 384 durability; this sets none.
     */
    public static final Item BOW = register("bow", new BowItem(new Item.Properties()));
    public static final Item MACE = register("mace", new Item(new Item.Properties()));

    private static Item register(String name, Item item) {
        return BuiltInRegistries.ITEM.register(ResourceLocation.withDefaultNamespace(name), item);
    }
}
