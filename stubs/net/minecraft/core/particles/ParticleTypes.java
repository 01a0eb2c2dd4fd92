// Stand-in for the host (Minecraft).
package net.minecraft.core.particles;

public enum ParticleTypes {
    FLAME, HAPPY_VILLAGER, END_ROD, SPORE_BLOSSOM_AIR, SOUL_FIRE_FLAME, DRAGON_BREATH, CHERRY_LEAVES, EXPLOSION
}
