// Stand-in for the host (Minecraft).
package net.minecraft.world.entity;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/** Keeps health, hands and the item in use; knockback records its push, away from (x, z), and moves nothing. */
public class LivingEntity extends Entity {
    private float health = 20.0F;
    private Vec3 knockback = Vec3.ZERO;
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

    /**
     * Takes the full amount off, floored at zero, and skips the invulnerability and armor checks
     * that Minecraft applies.
     */
    public void hurt(DamageSource source, float amount) {
        health = Math.max(0.0F, health - amount);
    }

    /**
     * Unlike Minecraft, knockback resistance is not applied and there is no upward push.
     */
    public void knockback(double strength, double x, double z) {
        Vec3 away = new Vec3(-x, 0.0, -z).normalize();
        knockback = new Vec3(away.x * strength, 0.0, away.z * strength);
    }

    public Vec3 getKnockback() {
        return knockback;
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
