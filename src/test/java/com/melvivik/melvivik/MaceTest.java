/*
 * Checks the two maces' hit effects and the god mace's held sparkle on one server level holding
 * five mobs at known distances. hit sets the attacker's vertical speed and ground state, then
 * calls hurtEnemy directly. The level records explosions, sounds and particles as lists, and the
 * tests read those lists along with each mob's health, velocity and knockback. Each test builds
 * new fields, so the lists start empty.
 */
package com.melvivik.melvivik;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.Level;

class MaceTest extends LoadedMod {
    private final ServerLevel level = new ServerLevel();
    /**
     * Mobs are placed as follows: the player 1 block from the target, near 3 blocks along x,
     * invulnerable 3 blocks along z, and far 8 blocks along z.
     */
    private final Player player = add(level, new Player(level, 0, 0, -1));
    private final LivingEntity target = add(level, new LivingEntity(level, 0, 0, 0));
    private final LivingEntity near = add(level, new LivingEntity(level, 3, 0, 0));
    private final LivingEntity invulnerable = add(level, new LivingEntity(level, 0, 0, 3));
    private final LivingEntity far = add(level, new LivingEntity(level, 0, 0, 8));

    private static <T extends LivingEntity> T add(Level level, T entity) {
        level.addFreshEntity(entity);
        // Everyone starts at 100, so lost health reads as 100 minus the result.
        entity.setHealth(100);
        return entity;
    }

    private static void hit(Item mace, LivingEntity target, LivingEntity attacker, double ySpeed, boolean onGround) {
        attacker.setDeltaMovement(0, ySpeed, 0);
        attacker.setOnGround(onGround);
        mace.hurtEnemy(new ItemStack(mace), target, attacker);
    }

    private void assertHealth(float target, float near, float far) {
        // The order is player, target, near, invulnerable, far; the player and the invulnerable
        // mob must stay at 100.
        assertEquals(List.of(100F, target, near, 100F, far),
                List.of(player.getHealth(), this.target.getHealth(), this.near.getHealth(), invulnerable.getHealth(), this.far.getHealth()));
    }

    @Test
    void fallingHitWithTheUltimateMaceSetsOffAWave() {
        invulnerable.setInvulnerable(true);
        // Falling at -0.6 while in the air is fast enough for a wave, while the next test shows
        // -0.5 is not.
        hit(MelviVik.ULTIMATE_NETHER_MACE.get(), target, player, -0.6, false);
        Explosion explosion = level.explosions.get(0);
        // The wave explodes with radius 6 and KEEP, so blocks are not broken.
        assertEquals(List.of(6F, Explosion.BlockInteraction.KEEP), List.of(explosion.radius(), explosion.blockInteraction()));
        assertEquals(List.of(SoundEvents.GENERIC_EXPLODE), level.sounds);
        // The target and near each lose 8; far, at 8 blocks, is outside the 6-block radius and
        // loses nothing.
        assertHealth(92, 92, 100);
        // near is pushed 2.5 along x and 0.5 up, with nothing along z.
        assertEquals(List.of(2.5, 0.5, 0.0), List.of(near.getDeltaMovement().x, near.getDeltaMovement().y, near.getDeltaMovement().z));
        assertEquals(List.of(2.5, ParticleTypes.EXPLOSION), List.of(near.getKnockback().x, level.particles.get(0).type()));
    }

    @Test
    void standingOrSlowPlayersSetOffNoWave() {
        // Standing on the ground with -1, airborne at only -0.5, and the god mace on the ground:
        // none of these explode.
        hit(MelviVik.ULTIMATE_NETHER_MACE.get(), target, player, -1, true);
        hit(MelviVik.ULTIMATE_NETHER_MACE.get(), target, player, -0.5, false);
        hit(MelviVik.GOD_MACE.get(), target, player, -1, true);
        assertEquals(List.of(), level.explosions);
        assertHealth(100, 100, 100);
        // No damage or explosion, yet the three hits together still spawn 12 particles.
        assertEquals(12, level.particles.size());
    }

    @Test
    void godMaceSmashRingsTheTargetAndHitsHard() {
        invulnerable.setInvulnerable(true);
        hit(MelviVik.GOD_MACE.get(), target, player, -1, false);
        // 12 ring particles come first, then one explosion particle at index 12.
        assertEquals(List.of(13, ParticleTypes.EXPLOSION), List.of(level.particles.size(), level.particles.get(12).type()));
        level.particles.subList(0, 12).forEach(particle -> {
            // Each ring particle lies 1 block horizontally from the target at the origin, at
            // height 0.9.
            assertEquals(1.0, Math.hypot(particle.position().x, particle.position().z), 1e-9);
            assertEquals(0.9, particle.position().y, 1e-6);
        });
        // The 10-block radius reaches far at 8 blocks, unlike the ultimate mace's 6.
        assertEquals(10F, level.explosions.get(0).radius());
        assertEquals(List.of(SoundEvents.GENERIC_EXPLODE), level.sounds);
        // The target loses 80, while near and far each lose 30.
        assertHealth(20, 70, 70);
        assertEquals(List.of(5.0, 5.0), List.of(near.getDeltaMovement().x, near.getKnockback().x));
    }

    @Test
    void clientLevelsAndNonPlayersSetOffNothing() {
        Level client = new Level(true);
        LivingEntity mob = add(level, new LivingEntity(level, 1, 0, 0));
        for (Item mace : List.of(MelviVik.ULTIMATE_NETHER_MACE.get(), MelviVik.GOD_MACE.get())) {
            // A player on a client level, and below a non-player attacker on the server, must both
            // leave every list empty.
            hit(mace, add(client, new LivingEntity(client, 0, 0, 0)), add(client, new Player(client, 0, 0, -1)), -1, false);
            hit(mace, target, mob, -1, false);
        }
        assertEquals(List.of(), client.particles);
        assertEquals(List.of(), client.explosions);
        assertEquals(List.of(), level.particles);
        assertEquals(List.of(), level.explosions);
    }

    @Test
    void heldGodMaceSparklesOnlyWhenSelectedInTheMainHandOnTheClient() {
        Item god = MelviVik.GOD_MACE.get();
        ItemStack stack = new ItemStack(god);
        Level client = new Level(true);
        Player holder = new Player(client, 0, 0, 0);
        holder.setMainHandItem(stack);
        // Selected in the main hand on a client gives 6 particles.
        god.inventoryTick(stack, client, holder, 0, true);
        assertEquals(6, client.particles.size());
        // Not selected, a server level, and an empty main hand each add nothing, so the count
        // stays at 6.
        god.inventoryTick(stack, client, holder, 0, false);
        god.inventoryTick(stack, level, holder, 0, true);
        holder.setMainHandItem(ItemStack.EMPTY);
        god.inventoryTick(stack, client, holder, 0, true);
        assertEquals(6, client.particles.size());
        assertEquals(List.of(), level.particles);
    }

    @Test
    void tooltipsTellTheFigures() {
        // Only membership is checked, not order; the exact spacing and colour codes are part of
        // each expected line.
        assertTrue(tooltip(MelviVik.ULTIMATE_NETHER_MACE.get()).containsAll(List.of("  §c❤ Damage: 8 (4 hearts)",
                "  §9💧 Fall Multiplier: 4x", "  §c➤ Extra damage: +8", "  §b💥 Explosion radius: 6 blocks")));
        assertTrue(tooltip(MelviVik.GOD_MACE.get()).containsAll(List.of(" §c➤ Extra damage: +50", " §b💥 Explosion radius: 10 blocks")));
        // The bone's first line is its coloured, bold title.
        assertEquals("§5§lTEMPTATION BONE§r", tooltip(MelviVik.TEMPTATION_BONE.get()).get(0));
    }

    private static List<String> tooltip(Item item) {
        List<Component> lines = new ArrayList<>();
        item.appendHoverText(new ItemStack(item), Item.TooltipContext.EMPTY, lines, TooltipFlag.NORMAL);
        return lines.stream().map(Component::getString).toList();
    }
}
