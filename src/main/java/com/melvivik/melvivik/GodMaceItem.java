/*
 * Defines a netherite-tier sword item with extra effects on hits and while held. Any successful
 * melee hit by a player sprays a ring of server-side particles around the target. If the player is
 * also falling fast, the hit sets off an explosion that keeps blocks intact, then knocks back and
 * damages every living entity in a cube around the target except the attacker, and finally deals
 * extra damage to the target. While the item sits in the selected slot, client ticks draw a
 * rotating ring of particles around the holder. The class holds no state besides constants, which
 * also feed the tooltip and two getters.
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

public class GodMaceItem extends SwordItem {
    
    // Configuración de poderes divinos
    private static final float FALL_DAMAGE_MULTIPLIER = 8.0F;
    private static final float BASE_DAMAGE = 75.0F; // 75 de daño base (37.5 corazones)
    /**
     * Used both as the power given to Explosion and as the half-width of the cube searched for
     * knockback targets, so changing it resizes both areas.
     */
    private static final float EXPLOSION_RADIUS = 10.0F;
    /**
     * Scales the push direction and is also passed as the strength to LivingEntity.knockback, so
     * it affects each push twice.
     */
    private static final float KNOCKBACK_STRENGTH = 5.0F;
    /**
     * Applied only to the entity that was hit, and only on a smash; the tooltip reads this value
     * too.
     */
    private static final float DIVINE_DAMAGE = 50.0F; // Daño extra por destino divino
    
    /**
     * Durability, rarity and fire resistance come from the properties supplied where the item is
     * registered; the tier supplies the remaining sword stats.
     */
    public GodMaceItem(Item.Properties properties) {
        super(Tiers.NETHERITE, properties);
    }
    
    @Override
    public boolean hurtEnemy(ItemStack itemStack, LivingEntity target, LivingEntity attacker) {
        // The extra effects below depend on this vanilla result, and the same value is returned
        // unchanged at the end.
        boolean result = super.hurtEnemy(itemStack, target, attacker);
        
        // Non-player attackers, such as mobs holding the item, get only the vanilla hit.
        if (result && attacker instanceof Player player) {
            // SIEMPRE crear efecto de arcoíris cuando golpeas con el mace de dios
            createRainbowEffect(target, target.level());
            
            // The explosion runs first, so the target also takes the 30-point wave damage from
            // applyKnockback before the DIVINE_DAMAGE hit below; whether each hit lands is left to
            // the game's damage handling.
            if (isSmashAttack(player)) {
                // DESTINO DIVINO - Daño de caída ultra masivo ("Destino Divino")
                createDivineExplosion(player, target.level(), target.getX(), target.getY(), target.getZ());
                
                // Daño extra masivo para el target principal
                if (!target.isInvulnerable()) {
                    // The generic damage source does not credit the attacking player with this
                    // damage.
                    target.hurt(target.damageSources().generic(), DIVINE_DAMAGE);
                }
            }
        }
        
        return result;
    }
    
    /**
     * Crea un efecto de arcoíris alrededor de la entidad golpeada
     */
    private void createRainbowEffect(Entity entity, Level level) {
        // Particles are broadcast from the server to clients, so a client-side call does nothing
        // and the ring is not drawn twice.
        if (!(level instanceof ServerLevel serverLevel)) {
            return;
        }
        
        double entityX = entity.getX();
        // Centres the ring at half the entity's hitbox height.
        double entityY = entity.getY() + entity.getBbHeight() / 2.0;
        double entityZ = entity.getZ();
        
        // Crear anillo de partículas de arcoíris
        for (int i = 0; i < 12; i++) {
            // Twelve points spaced 30 degrees apart; e.g. i = 3 gives angle π/2, so cos is 0 and
            // sin is 1, placing that particle one block toward +Z.
            double angle = (i / 12.0) * Math.PI * 2.0;
            double radius = 1.0;
            double x = entityX + Math.cos(angle) * radius;
            double z = entityZ + Math.sin(angle) * radius;
            
            // Velocidad suave hacia el exterior
            double velX = Math.cos(angle) * 0.1;
            double velZ = Math.sin(angle) * 0.1;
            
            // Alternar entre diferentes partículas coloridas
            int colorIndex = i % 7;
            // Over twelve steps i % 7 yields 0–6 then 0–4, so the first five particle types appear
            // twice around the ring and the last two appear once.
            switch (colorIndex) {
                case 0:
                    // With a count of 2, ServerLevel.sendParticles treats velX, 0.05 and velZ as
                    // random spread per axis and 0.1 as speed, rather than as a fixed velocity.
                    serverLevel.sendParticles(ParticleTypes.FLAME, x, entityY, z, 2, velX, 0.05, velZ, 0.1);
                    break;
                case 1:
                    serverLevel.sendParticles(ParticleTypes.HAPPY_VILLAGER, x, entityY, z, 2, velX, 0.05, velZ, 0.1);
                    break;
                case 2:
                    serverLevel.sendParticles(ParticleTypes.END_ROD, x, entityY, z, 2, velX, 0.05, velZ, 0.1);
                    break;
                case 3:
                    serverLevel.sendParticles(ParticleTypes.SPORE_BLOSSOM_AIR, x, entityY, z, 2, velX, 0.05, velZ, 0.1);
                    break;
                case 4:
                    serverLevel.sendParticles(ParticleTypes.SOUL_FIRE_FLAME, x, entityY, z, 2, velX, 0.05, velZ, 0.1);
                    break;
                case 5:
                    serverLevel.sendParticles(ParticleTypes.DRAGON_BREATH, x, entityY, z, 2, velX, 0.05, velZ, 0.1);
                    break;
                case 6:
                    serverLevel.sendParticles(ParticleTypes.CHERRY_LEAVES, x, entityY, z, 2, velX, 0.05, velZ, 0.1);
                    break;
            }
        }
    }
    
    /**
     * Determina si es un ataque en caída (para simular el daño de caída del mace)
     */
    private boolean isSmashAttack(Player player) {
        // A hit counts as a smash when the player is airborne and moving down faster than 0.5
        // blocks per tick; e.g. a vertical motion of -0.8 qualifies and -0.3 does not. The height
        // fallen is not checked.
        return !player.onGround() && player.getDeltaMovement().y < -0.5;
    }
    
    /**
     * Crea la explosión con poderes divinos (DESTINO DIVINO)
     */
    private void createDivineExplosion(Player attacker, Level level, double x, double y, double z) {
        // On the client this returns at once, so the explosion, knockback and damage happen only
        // on the server.
        if (!(level instanceof ServerLevel serverLevel)) {
            return;
        }
        
        // Crear explosión divina pero SIN destruir bloques
        Explosion explosion = new Explosion(
            level,
            attacker,
            x, y, z,
            EXPLOSION_RADIUS,
            false, // No incendiar
            Explosion.BlockInteraction.KEEP // NO DESTRUIR BLOQUES
        );
        
        // explode() gathers the affected area and hurts and pushes entities in range;
        // finalizeExplosion(true) then runs the follow-up step with particles enabled, and the
        // KEEP interaction leaves blocks in place.
        explosion.explode();
        explosion.finalizeExplosion(true);
        // A single explosion particle is broadcast so nearby clients see the blast.
        serverLevel.sendParticles(ParticleTypes.EXPLOSION, x, y, z, 1, 0.0, 0.0, 0.0, 0.0);
        
        // Knockback a las entidades dentro del área de la explosión
        AABB explosionArea = new AABB(
            x - EXPLOSION_RADIUS, y - EXPLOSION_RADIUS, z - EXPLOSION_RADIUS,
            x + EXPLOSION_RADIUS, y + EXPLOSION_RADIUS, z + EXPLOSION_RADIUS
        );
        
        // The cube is 20 blocks wide, so its corners reach about 17.3 blocks from the centre,
        // beyond the radius. The attacker is skipped, but the entity that was hit is included.
        level.getEntitiesOfClass(LivingEntity.class, explosionArea).forEach(entity -> {
            if (entity != attacker && entity != null) {
                applyKnockback(entity, x, y, z);
            }
        });
        
        // A null player means every nearby client hears the sound, including the attacker, at
        // volume 3 and a lowered pitch of 0.8.
        level.playSound(null, x, y, z, SoundEvents.GENERIC_EXPLODE, SoundSource.PLAYERS, 3.0F, 0.8F);
    }
    
    /**
     * Aplica knockback a las entidades cercanas
     */
    private void applyKnockback(Entity entity, double explosionX, double explosionY, double explosionZ) {
        if (!(entity instanceof LivingEntity livingEntity)) {
            return;
        }
        
        // Calcular dirección del knockback
        Vec3 knockbackDirection = entity.position().subtract(explosionX, explosionY, explosionZ).normalize();
        double knockbackX = knockbackDirection.x * KNOCKBACK_STRENGTH;
        double knockbackY = knockbackDirection.y * KNOCKBACK_STRENGTH + 1.0; // Más vertical
        double knockbackZ = knockbackDirection.z * KNOCKBACK_STRENGTH;
        
        // Aplicar knockback usando el método directo
        livingEntity.knockback(KNOCKBACK_STRENGTH, -knockbackX, -knockbackZ);
        // The raw vector is then added on top of the velocity that knockback left. For the
        // vertical part the larger of the current and computed value is kept, so an entity already
        // rising faster is not slowed.
        livingEntity.setDeltaMovement(
            livingEntity.getDeltaMovement().x + knockbackX,
            Math.max(livingEntity.getDeltaMovement().y, knockbackY),
            livingEntity.getDeltaMovement().z + knockbackZ
        );
        
        // Daño adicional por la explosión divina
        if (!livingEntity.isInvulnerable()) {
            // A flat 30 from a generic source, once per entity in the cube; the tooltip's "Wave
            // damage" line shows this number as fixed text.
            livingEntity.hurt(livingEntity.damageSources().generic(), 30.0F);
        }
    }
    
    @Override
    public void inventoryTick(ItemStack itemStack, Level level, Entity entity, int slot, boolean isSelected) {
        super.inventoryTick(itemStack, level, entity, slot, isSelected);
        
        // Runs only on the client and only on ticks where this stack is in the selected hotbar
        // slot.
        if (isSelected && entity instanceof Player player && level.isClientSide) {
            // Partículas divinas continuas cuando el jugador sostiene el mace de dios
            createHoldingRainbowEffect(player, level);
        }
    }
    
    /**
     * Crea efecto de arcoíris constante alrededor del jugador
     */
    private void createHoldingRainbowEffect(Player player, Level level) {
        if (!level.isClientSide) {
            return;
        }
        
        double x = player.getX();
        double y = player.getY() + player.getEyeHeight();
        double z = player.getZ();
        
        // Verificar que siga sosteniendo el item
        ItemStack mainHand = player.getMainHandItem();
        // The main hand must hold this exact item; other stacks and an empty hand draw nothing.
        if (mainHand.isEmpty() || !mainHand.getItem().equals(this)) {
            return;
        }
        
        // Efecto circular de arcoíris
        long time = System.currentTimeMillis();
        int particleCount = 6;
        
        for (int i = 0; i < particleCount; i++) {
            // time / 100 adds 10 radians per second, about 1.6 turns, and each of the six
            // particles is offset by 60 degrees.
            double angle = ((time / 100.0) + (i / (double)particleCount) * Math.PI * 2.0) % (Math.PI * 2.0);
            double radius = 0.8;
            double particleX = x + Math.cos(angle) * radius;
            double particleZ = z + Math.sin(angle) * radius;
            // Each particle bobs up to 0.3 blocks above or below eye height, two cycles per turn
            // of the ring.
            double particleY = y + Math.sin(angle * 2) * 0.3;
            
            // Cambiar tipo de partícula según el tiempo para crear arcoíris
            int colorIndex = (int)((time / 200.0 + i) % 7);
            switch (colorIndex) {
                case 0:
                    // Level.addParticle spawns a local client particle, and its last three
                    // arguments are its velocity.
                    level.addParticle(ParticleTypes.FLAME, particleX, particleY, particleZ, 0, 0.05, 0);
                    break;
                case 1:
                    level.addParticle(ParticleTypes.HAPPY_VILLAGER, particleX, particleY, particleZ, 0.05, 0.05, 0.05);
                    break;
                case 2:
                    level.addParticle(ParticleTypes.END_ROD, particleX, particleY, particleZ, 0.1, 0.05, 0);
                    break;
                case 3:
                    level.addParticle(ParticleTypes.SPORE_BLOSSOM_AIR, particleX, particleY, particleZ, 0, 0.05, 0);
                    break;
                case 4:
                    level.addParticle(ParticleTypes.SOUL_FIRE_FLAME, particleX, particleY, particleZ, 0, 0.05, 0.1);
                    break;
                case 5:
                    level.addParticle(ParticleTypes.DRAGON_BREATH, particleX, particleY, particleZ, 0.05, 0.05, 0.05);
                    break;
                case 6:
                    level.addParticle(ParticleTypes.CHERRY_LEAVES, particleX, particleY, particleZ, 0, 0.05, 0);
                    break;
            }
        }
    }
    
    // Métodos getter para personalizar los poderes
    public float getFallDamageMultiplier() {
        // Returns the constant that the tooltip also shows as the fall multiplier.
        return FALL_DAMAGE_MULTIPLIER;
    }
    
    public float getBaseDamage() {
        return BASE_DAMAGE;
    }
    
    @Override
    public void appendHoverText(ItemStack itemStack, TooltipContext context, List<Component> tooltipComponents, TooltipFlag tooltipFlag) {
        super.appendHoverText(itemStack, context, tooltipComponents, tooltipFlag);
        
        // The § codes are Minecraft formatting codes for colour and bold, and §r resets them.
        tooltipComponents.add(Component.literal("§6§l✨ GOD'S DIVINE MACE ✨§r"));
        tooltipComponents.add(Component.literal(""));
        tooltipComponents.add(Component.literal("§7Divine Characteristics:§r"));
        // This figure is fixed text and is not computed from BASE_DAMAGE.
        tooltipComponents.add(Component.literal(" §c❤ Damage: §6" + "150 (75 hearts)§c !!!"));
        // The int cast drops the fraction, so 8.0 prints as "8x".
        tooltipComponents.add(Component.literal(" §9💧 Fall Multiplier: " + (int)FALL_DAMAGE_MULTIPLIER + "x"));
        tooltipComponents.add(Component.literal(" §e🛡️ Durability: 5000"));
        tooltipComponents.add(Component.literal(" §d🔥 Fire Resistant"));
        tooltipComponents.add(Component.literal(" §6✨ Rainbow Iridescent Glow"));
        tooltipComponents.add(Component.literal(""));
        tooltipComponents.add(Component.literal("§6§lDIVINE SMASH ATTACK (FALL DAMAGE):§r"));
        // This line is plain text; the real check is isSmashAttack, which tests downward speed,
        // not jump height.
        tooltipComponents.add(Component.literal(" §7Jump from 5+ blocks and attack"));
        // These two values come from the constants. The 30 and 5000 in nearby lines are fixed
        // text and must be changed by hand.
        tooltipComponents.add(Component.literal(" §c➤ Extra damage: +" + (int)DIVINE_DAMAGE));
        tooltipComponents.add(Component.literal(" §c➤ Wave damage: +30"));
        tooltipComponents.add(Component.literal(" §b💥 Explosion radius: " + (int)EXPLOSION_RADIUS + " blocks"));
        tooltipComponents.add(Component.literal(" §e⚡ Extreme knockback"));
        tooltipComponents.add(Component.literal(" §a✓ Does NOT destroy blocks"));
        tooltipComponents.add(Component.literal(" §6✨ Divine Rainbow Effects"));
        tooltipComponents.add(Component.literal(""));
        tooltipComponents.add(Component.literal("§c§lLEGENDARY DIVINE WEAPON§r"));
        tooltipComponents.add(Component.literal("§6Legends say only a true god can wield this...§r"));
    }
}
