// Stand-in for the host (Minecraft).
package net.minecraft.world.level;

import net.minecraft.world.entity.Entity;

/** Recorded by the level it goes off in; no blast is computed. */
public record Explosion(Level level, Entity source, double x, double y, double z, float radius, boolean fire, BlockInteraction blockInteraction) {
    public void explode() {
        level.explosions.add(this);
    }

    public void finalizeExplosion(boolean spawnParticles) {
    }

    public enum BlockInteraction {
        KEEP
    }
}
