// Stand-in for the host (Minecraft).
package net.minecraft.world.item.enchantment.effects;

import net.minecraft.world.item.enchantment.LevelBasedValue;

/** Sets the entity on fire for duration seconds. */
public record Ignite(LevelBasedValue duration) {
}
