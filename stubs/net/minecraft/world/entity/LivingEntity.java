// Stand-in for the host (Minecraft).
package net.minecraft.world.entity;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/** Keeps health, hands and the item in use; knockback is recorded, not computed. */
public class LivingEntity extends Entity {
    private float health = 20.0F;
    private double knockbackStrength;
    private ItemStack mainHand = ItemStack.EMPTY;
    private ItemStack useItem = ItemStack.EMPTY;
    private int useItemRemaining;

    public LivingEntity(Level level, double x, double y, double z) {
        super(level, x, y, z);
    }

    public float getHealth() {
        return health;
    }

    public void setHealth(float health) {
        this.health = health;
    }

    public void hurt(DamageSource source, float amount) {
        health = Math.max(0.0F, health - amount);
    }

    public void knockback(double strength, double x, double z) {
        knockbackStrength = strength;
    }

    public double getKnockbackStrength() {
        return knockbackStrength;
    }

    public ItemStack getMainHandItem() {
        return mainHand;
    }

    public void setMainHandItem(ItemStack stack) {
        mainHand = stack;
    }

    public void startUsingItem(ItemStack stack) {
        useItem = stack;
        useItemRemaining = stack.getUseDuration(this);
    }

    /** One game tick: an item in use counts down. */
    public void tick() {
        if (isUsingItem()) {
            useItemRemaining--;
        }
    }

    public boolean isUsingItem() {
        return !useItem.isEmpty();
    }

    public ItemStack getUseItem() {
        return useItem;
    }

    public int getUseItemRemainingTicks() {
        return useItemRemaining;
    }
}
