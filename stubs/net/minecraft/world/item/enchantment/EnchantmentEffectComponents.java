// Stand-in for the host (Minecraft).
package net.minecraft.world.item.enchantment;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.world.item.enchantment.effects.AddValue;
import net.minecraft.world.item.enchantment.effects.Ignite;

public class EnchantmentEffectComponents {
    /**
     * Minecraft types these as lists of conditional effects.
     */
    public static final DataComponentType<AddValue> PROJECTILE_COUNT = new DataComponentType<>("projectile_count");
    public static final DataComponentType<Ignite> PROJECTILE_SPAWNED = new DataComponentType<>("projectile_spawned");
}
