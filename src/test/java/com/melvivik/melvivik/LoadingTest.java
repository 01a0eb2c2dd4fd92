/*
 * Checks what loading the mod leaves behind: the mod's ids in each registry, the config held by
 * the container, the mod tab's title, position, icon and items, and the three items added to the
 * combat tab. It also reposts client setup with System.err captured to check that the user name is
 * logged. Every list is compared in order, so registration order is part of what is tested.
 */
package com.melvivik.melvivik;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;

class LoadingTest extends LoadedMod {

    private static List<String> ids(Registry<?> registry) {
        // Only ids in the mod's namespace are kept, reduced to their paths and in registration
        // order.
        return registry.keySet().stream().filter(id -> id.getNamespace().equals(MelviVik.MODID)).map(id -> id.getPath()).toList();
    }

    private static List<Item> items(CreativeModeTab tab) {
        return tab.getDisplayItems().stream().map(ItemStack::getItem).toList();
    }

    @Test
    void loadingRegistersEverythingAndTheConfig() {
        assertEquals(List.of("example_block"), ids(BuiltInRegistries.BLOCK));
        assertEquals(List.of("ultimate_nether_mace", "god_mace", "temptation_bone", "nether_bow", "diamond_coal_saw", "iron_coal_saw"),
                ids(BuiltInRegistries.ITEM));
        assertEquals(List.of("triple_shot", "ignition_multishot"), ids(BuiltInRegistries.ENCHANTMENT));
        assertEquals(List.of("example_tab"), ids(BuiltInRegistries.CREATIVE_MODE_TAB));
        // assertSame requires the container to hold this very spec object under the COMMON type.
        assertSame(Config.SPEC, HOST.container.getConfig(ModConfig.Type.COMMON));
    }

    @Test
    void modTabFollowsCombatWithItsSixItems() {
        CreativeModeTab tab = MelviVik.EXAMPLE_TAB.get();
        assertEquals("Ultimate Weapon", tab.getDisplayName().getString());
        // The mod tab is placed after the vanilla combat tab.
        assertEquals(List.of(CreativeModeTabs.COMBAT), tab.getTabsBefore());
        assertSame(MelviVik.ULTIMATE_NETHER_MACE.get(), tab.getIconItem().getItem());
        assertEquals(List.of(MelviVik.ULTIMATE_NETHER_MACE.get(), MelviVik.GOD_MACE.get(), MelviVik.TEMPTATION_BONE.get(),
                MelviVik.NETHER_BOW.get(), MelviVik.DIAMOND_COAL_SAW.get(), MelviVik.IRON_COAL_SAW.get()), items(tab));
    }

    @Test
    void combatTabGetsTheMaceAndBothSaws() {
        // Combat gets only three of the six items, in this order.
        assertEquals(List.of(MelviVik.ULTIMATE_NETHER_MACE.get(), MelviVik.DIAMOND_COAL_SAW.get(), MelviVik.IRON_COAL_SAW.get()),
                items(BuiltInRegistries.CREATIVE_MODE_TAB.get(CreativeModeTabs.COMBAT.location())));
    }

    @Test
    void clientSetupLogsTheUserName() {
        PrintStream err = System.err;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        // The log line is expected on System.err, so it is captured in a buffer; autoflush lets
        // the text arrive before the check.
        System.setErr(new PrintStream(log, true));
        try {
            // Reposting client setup on the shared bus reruns every client setup listener.
            HOST.modBus.post(new FMLClientSetupEvent());
        } finally {
            // Restored in finally, so a failed post still leaves later tests printing to the real
            // stream.
            System.setErr(err);
        }
        // The captured text is passed as the message, so a failure shows what was actually logged.
        assertTrue(log.toString().contains("MINECRAFT NAME >> Tester"), log.toString());
    }
}
