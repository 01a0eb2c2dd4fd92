// Stand-in for the host (Minecraft).
package net.minecraft.world.damagesource;

public record DamageSource(String type) {
}
