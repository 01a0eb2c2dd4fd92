/*
 * Checks that the mod's game-bus listeners change loot tables as they load. Each test posts a
 * LootTableLoadEvent for a table id and reads back the same table's pools. The nether bridge chest
 * keeps its own pool and gains a saw pool, a plain village house chest gains a mace pool, and
 * other ids, including the same path under another namespace, stay empty.
 */
package com.melvivik.melvivik;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.storage.loot.BuiltInLootTables;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.LootTableLoadEvent;

class LootTest extends LoadedMod {

    private static List<LootPool> load(ResourceLocation name, LootTable table) {
        // Listeners change the given table in place, so its pools are read back after the post.
        NeoForge.EVENT_BUS.post(new LootTableLoadEvent(name, table));
        return table.getPools();
    }

    @Test
    void dungeonChestGetsASawPoolBesideItsOwn() {
        LootTable table = new LootTable();
        LootPool own = LootPool.lootPool().setRolls(ConstantValue.exactly(3)).build();
        table.addPool(own);
        List<LootPool> pools = load(BuiltInLootTables.NETHER_BRIDGE.location(), table);
        assertEquals(2, pools.size());
        // The table's own pool stays first; the added pool goes after it.
        assertSame(own, pools.get(0));
        assertEquals(new LootPool(ConstantValue.exactly(1),
                List.of(new LootItem(MelviVik.IRON_COAL_SAW.get(), 7), new LootItem(Items.AIR, 3))), pools.get(1));
    }

    @Test
    void villageChestGetsAMacePool() {
        // Mace weight 1 against air weight 9 gives 1 in 10 odds.
        assertEquals(List.of(new LootPool(ConstantValue.exactly(1), List.of(new LootItem(Items.MACE, 1), new LootItem(Items.AIR, 9)))),
                load(ResourceLocation.withDefaultNamespace("chests/village/village_plains_house"), new LootTable()));
    }

    @Test
    void otherTablesAreLeftAsTheyWere() {
        // The path matches a village chest, but the namespace is not minecraft, so the id is
        // matched as a whole.
        assertEquals(List.of(), load(ResourceLocation.fromNamespaceAndPath("other", "chests/village/village_plains_house"), new LootTable()));
        assertEquals(List.of(), load(ResourceLocation.withDefaultNamespace("chests/igloo_chest"), new LootTable()));
    }
}
