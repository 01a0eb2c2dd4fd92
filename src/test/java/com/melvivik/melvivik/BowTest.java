/*
 * Checks the nether bow's two client properties and the mod's two bow enchantments on the shared
 * loaded mod. The pull tests read the properties through ItemProperties, the way a renderer would,
 * while a client-side player uses the bow for a number of ticks. The enchantment test reads each
 * definition's supported items, weight, level, slots, costs and effect values at given levels.
 */
package com.melvivik.melvivik;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlotGroup;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentEffectComponents;
import net.minecraft.world.item.enchantment.effects.AddValue;
import net.minecraft.world.item.enchantment.effects.Ignite;
import net.minecraft.world.level.Level;

class BowTest extends LoadedMod {
    /**
     * JUnit builds a new test instance per method, so each test gets its own stack and an idle
     * player.
     */
    private final ItemStack bow = new ItemStack(MelviVik.NETHER_BOW.get());
    private final Player player = new Player(new Level(true), 0, 0, 0);

    private static List<Float> pullAndPulling(ItemStack stack, LivingEntity entity) {
        // Returns [pull, pulling] for the stack; the level passed in is null, so the properties
        // must not need it.
        return List.of("pull", "pulling").stream().map(name -> ItemProperties.getProperty(stack,
                ResourceLocation.fromNamespaceAndPath(MelviVik.MODID, name)).call(stack, null, entity, 0)).toList();
    }

    @Test
    void netherBowPullsWithUse() {
        assertInstanceOf(BowItem.class, bow.getItem());
        // Before any use, both properties read 0.
        assertEquals(List.of(0F, 0F), pullAndPulling(bow, player));
        player.startUsingItem(bow);
        for (int tick = 0; tick < 10; tick++) {
            // After 10 ticks of use, the test expects half pull (0.5) with pulling at 1.
            player.tick();
        }
        assertEquals(List.of(0.5F, 1F), pullAndPulling(bow, player));
    }

    @Test
    void netherBowIsNotPulledWithoutEntityOrWhileAnotherStackIsInUse() {
        // With no entity, both properties read 0.
        assertEquals(List.of(0F, 0F), pullAndPulling(bow, null));
        // A second stack of the same item is in use, not bow, so the properties must compare the
        // stack itself rather than the item.
        player.startUsingItem(new ItemStack(MelviVik.NETHER_BOW.get()));
        player.tick();
        assertEquals(List.of(0F, 0F), pullAndPulling(bow, player));
    }

    @Test
    void enchantmentsSuitBothBowsAndAddProjectiles() {
        Enchantment triple = MelviVik.TRIPLE_SHOT.get();
        Enchantment ignition = MelviVik.IGNITION_MULTISHOT.get();
        for (Enchantment enchantment : List.of(triple, ignition)) {
            Enchantment.EnchantmentDefinition definition = enchantment.definition();
            // Order matters: the vanilla bow comes first, then the nether bow.
            assertEquals(List.of(Items.BOW, MelviVik.NETHER_BOW.get()), definition.supportedItems().contents().stream().map(Holder::value).toList());
            // Both enchantments have weight 10, max level 1 and the main-hand slot group.
            assertEquals(List.of(10, 1, List.of(EquipmentSlotGroup.MAINHAND)), List.of(definition.weight(), definition.maxLevel(), definition.slots()));
            // At level 1, each adds 2 projectiles.
            assertEquals(2F, ((AddValue) enchantment.effects().get(EnchantmentEffectComponents.PROJECTILE_COUNT).get(0)).value().calculate(1));
        }
        // Costs at level 1: triple shot 20 to 50, ignition multishot 10 to 30.
        assertEquals(List.of(20, 50, 10, 30), List.of(triple.definition().minCost().calculate(1), triple.definition().maxCost().calculate(1),
                ignition.definition().minCost().calculate(1), ignition.definition().maxCost().calculate(1)));
        // Ignition's projectile bonus rises from 2 at level 1 to 4 at level 2.
        assertEquals(4F, ((AddValue) ignition.effects().get(EnchantmentEffectComponents.PROJECTILE_COUNT).get(0)).value().calculate(2));
        // Ignition also sets spawned projectiles on fire with a duration of 5 at level 1.
        assertEquals(5F, ((Ignite) ignition.effects().get(EnchantmentEffectComponents.PROJECTILE_SPAWNED).get(0)).duration().calculate(1));
    }
}
