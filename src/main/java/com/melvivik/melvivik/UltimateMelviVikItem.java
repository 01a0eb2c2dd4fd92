/*
 * Turns a netherite-tier sword into a weapon whose hits, made while the player is falling fast,
 * set off a blast wave around the target. hurtEnemy lets the parent apply the normal hit, then
 * checks the attacker's fall with isSmashAttack. If it qualifies, createExplosiveWave runs only on
 * the server: it sets off a block-keeping explosion, sends particles and sound, and passes each
 * living entity in a cube around the target, other than the attacker, to applyKnockback for a push
 * and flat damage. The constants feed both this logic and the tooltip built in appendHoverText.
 */
package com.melvivik.melvivik;

import java.util.List;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tiers;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class UltimateMelviVikItem extends SwordItem {
    
    /**
     * Only returned by getFallDamageMultiplier and printed in the tooltip.
     */
    private static final float FALL_DAMAGE_MULTIPLIER = 4.0f;
    /**
     * Flat damage the wave deals to each entity it catches, also shown in the tooltip as 8 damage,
     * or 4 hearts.
     */
    private static final float BASE_DAMAGE = 8.0f;
    private static final float EXPLOSION_RADIUS = 6.0f;
    private static final float KNOCKBACK_STRENGTH = 2.5f;
    
    public UltimateMelviVikItem(Properties settings) {
        super(Tiers.NETHERITE, settings);
    }

    @Override
    public boolean hurtEnemy(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        // The wave only follows a hit the parent reports as landed, and only when a player made
        // it.
        boolean result = super.hurtEnemy(stack, target, attacker);
        
        if (result && attacker instanceof Player player) {
            // Verifica se está em smash attack (caindo)
            if (isSmashAttack(player)) {
                createExplosiveWave(player, target.level(), target.getX(), target.getY(), target.getZ());
            }
        }
        
        return result;
    }
    
    private boolean isSmashAttack(Player player) {
        // A smash needs the player airborne and dropping faster than 0.5 blocks per tick, so a
        // player falling at -0.3 gets a normal hit only.
        return !player.onGround() && player.getDeltaMovement().y < -0.5;
    }
    
    private void createExplosiveWave(Player attacker, Level level, double x, double y, double z) {
        // The explosion, entity changes and sound happen only on the server, which also keeps the
        // later cast to ServerLevel valid.
        if (level.isClientSide) return;
        
        // Cria uma explosão sem causar dano a blocos
        Explosion explosion = new Explosion(
            level,
            attacker,
            x, y, z,
            EXPLOSION_RADIUS,
            false,
            Explosion.BlockInteraction.KEEP
        );
        
        explosion.explode();
        // explode() gathers what the blast affects, then finalizeExplosion applies it. Its
        // particles stay on the server, so they are sent to the clients.
        explosion.finalizeExplosion(true);
        ((ServerLevel) level).sendParticles(ParticleTypes.EXPLOSION, x, y, z, 1, 0.0, 0.0, 0.0, 0.0);
        
        // Afeta todas as entidades vivas em um raio
        AABB searchArea = new AABB(
            x - EXPLOSION_RADIUS, y - EXPLOSION_RADIUS, z - EXPLOSION_RADIUS,
            x + EXPLOSION_RADIUS, y + EXPLOSION_RADIUS, z + EXPLOSION_RADIUS
        );
        
        // The search area is a cube, not a sphere: with radius 6 it is 12 blocks per side, so an
        // entity near a corner, about 10.4 blocks away, is still hit.
        level.getEntitiesOfClass(LivingEntity.class, searchArea)
            .forEach(entity -> {
                if (entity != attacker && entity != null) {
                    applyKnockback(entity, x, y, z);
                }
            });
        
        // Som de explosão
        level.playSound(null, x, y, z, SoundEvents.GENERIC_EXPLODE, SoundSource.PLAYERS, 2.0f, 1.0f);
    }
    
    private void applyKnockback(Entity entity, double x, double y, double z) {
        if (!(entity instanceof LivingEntity livingEntity)) return;

        // Unit vector from impact to entity. For example, an entity 3 blocks east and 4 south on
        // the same level gives (0.6, 0, 0.8), so knockbackX = 1.5, knockbackY = 0.5 and knockbackZ
        // = 2.0. An entity exactly at the impact point gets a zero vector and only the 0.5 lift.
        Vec3 vec = entity.position().subtract(x, y, z).normalize();
        double knockbackX = vec.x * KNOCKBACK_STRENGTH;
        double knockbackY = vec.y * KNOCKBACK_STRENGTH + 0.5;
        double knockbackZ = vec.z * KNOCKBACK_STRENGTH;

        // Empurra a entidade para longe do ponto de impacto
        livingEntity.knockback(KNOCKBACK_STRENGTH, -knockbackX, -knockbackZ);
        // The horizontal push is added on top of the motion the knockback call set. Vertical
        // motion takes the larger value, so an entity already rising faster keeps its own speed.
        livingEntity.setDeltaMovement(
            livingEntity.getDeltaMovement().x + knockbackX,
            Math.max(livingEntity.getDeltaMovement().y, knockbackY),
            livingEntity.getDeltaMovement().z + knockbackZ
        );

        // Aplica o dano base a entidades vulneráveis
        if (!livingEntity.isInvulnerable()) {
            // Uses the generic damage source, so this hit carries no attacking entity.
            livingEntity.hurt(livingEntity.damageSources().generic(), BASE_DAMAGE);
        }
    }
    
    public float getFallDamageMultiplier() {
        return FALL_DAMAGE_MULTIPLIER;
    }
    
    public float getBaseDamage() {
        return BASE_DAMAGE;
    }
    @Override
    public void appendHoverText(ItemStack stack, Item.TooltipContext context, List<Component> tooltip, TooltipFlag tooltipFlag) {
        super.appendHoverText(stack, context, tooltip, tooltipFlag);

        // Section-sign codes set colour and bold for the line, and §r resets them.
        tooltip.add(Component.literal("§6§lULTIMATE NETHER MACE§r"));
        tooltip.add(Component.literal(""));

        tooltip.add(Component.literal("§7Characteristics:§r"));
        // Int casts drop fractions, so 8.0 prints as 8 and 8.0/2 as 4 hearts.
        tooltip.add(Component.literal("  §c❤ Damage: " + (int)BASE_DAMAGE + " (" + (int)(BASE_DAMAGE/2) + " hearts)"));
        tooltip.add(Component.literal("  §9💧 Fall Multiplier: " + (int)FALL_DAMAGE_MULTIPLIER + "x"));
        // Durability and fire resistance are fixed text here, not read from the item.
        tooltip.add(Component.literal("  §e🛡️ Durability: 2500"));
        tooltip.add(Component.literal("  §d🔥 Fire Resistant"));

        tooltip.add(Component.literal(""));
        tooltip.add(Component.literal("§5§lSMASH ATTACK (FALL DAMAGE):§r"));
        tooltip.add(Component.literal("  §7Jump from 5+ blocks and attack"));
        tooltip.add(Component.literal("  §c➤ Extra damage: +" + (int)BASE_DAMAGE));
        tooltip.add(Component.literal("  §b💥 Explosion radius: " + (int)EXPLOSION_RADIUS + " blocks"));
        tooltip.add(Component.literal("  §e⚡ Strong knockback"));
        tooltip.add(Component.literal("  §a✓ Does NOT destroy blocks"));

        tooltip.add(Component.literal(""));

        tooltip.add(Component.literal(""));
        tooltip.add(Component.literal("§9Legendary Nether Weapon§r"));
    }
}
