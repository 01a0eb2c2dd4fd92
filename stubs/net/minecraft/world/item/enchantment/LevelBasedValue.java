// Stand-in for the host (Minecraft).
package net.minecraft.world.item.enchantment;

public interface LevelBasedValue {
    float calculate(int level);

    static LevelBasedValue constant(float value) {
        return level -> value;
    }

    static LevelBasedValue perLevel(float perLevel) {
        return level -> perLevel * level;
    }
}
