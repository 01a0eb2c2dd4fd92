// Stand-in for the host (Minecraft).
package net.minecraft.world.item.enchantment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.HolderSet;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlotGroup;
import net.minecraft.world.item.Item;

/** Keeps its definition and effects; applying them is the game's work and is not done here. */
public record Enchantment(Component description, EnchantmentDefinition definition, Map<DataComponentType<?>, List<Object>> effects) {
    public static Builder enchantment(EnchantmentDefinition definition) {
        return new Builder(definition);
    }

    public static EnchantmentDefinition definition(HolderSet<Item> supportedItems, int weight, int maxLevel, Cost minCost, Cost maxCost, int anvilCost, EquipmentSlotGroup... slots) {
        return new EnchantmentDefinition(supportedItems, weight, maxLevel, minCost, maxCost, anvilCost, List.of(slots));
    }

    public static Cost dynamicCost(int base, int perLevelAboveFirst) {
        return new Cost(base, perLevelAboveFirst);
    }

    public record EnchantmentDefinition(HolderSet<Item> supportedItems, int weight, int maxLevel, Cost minCost, Cost maxCost, int anvilCost, List<EquipmentSlotGroup> slots) {
    }

    public record Cost(int base, int perLevelAboveFirst) {
        public int calculate(int level) {
            return base + perLevelAboveFirst * (level - 1);
        }
    }

    public static class Builder {
        private final EnchantmentDefinition definition;
        private final Map<DataComponentType<?>, List<Object>> effects = new HashMap<>();

        Builder(EnchantmentDefinition definition) {
            this.definition = definition;
        }

        public <E> Builder withEffect(DataComponentType<E> type, E effect) {
            effects.computeIfAbsent(type, key -> new ArrayList<>()).add(effect);
            return this;
        }

        public Enchantment build(ResourceLocation location) {
            // A slash in the path is kept, whereas Minecraft's description key turns slashes into
            // dots.
            return new Enchantment(Component.translatable("enchantment." + location.getNamespace() + "." + location.getPath()), definition, effects);
        }
    }
}
