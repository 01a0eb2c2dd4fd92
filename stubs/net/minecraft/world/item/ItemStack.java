// Stand-in for the host (Minecraft).
package net.minecraft.world.item;

import net.minecraft.world.entity.LivingEntity;

public class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(Items.AIR);
    private final Item item;

    public ItemStack(Item item) {
        this.item = item;
    }

    public Item getItem() {
        return item;
    }

    /**
     * Only air counts as empty, since this stub keeps no count.
     */
    public boolean isEmpty() {
        return item == Items.AIR;
    }

    public int getUseDuration(LivingEntity entity) {
        return item.getUseDuration(this, entity);
    }
}
