/*
 * Loads the mod through Host, using the user name from the first argument. Then it exercises each
 * part of the mod once and prints the results: the mod's registry ids, every creative tab, three
 * loot tables after the load event, a falling hit with each mace in a fresh server level, a client
 * tick of the held god mace, three tooltips, the nether bow's pull properties before and after
 * use, and each enchantment's definition. Everything after the Host constructor reads the static
 * registries and property map that loading filled, so the constructor must run first.
 */
package com.melvivik.example;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import com.melvivik.melvivik.MelviVik;

import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.effects.AddValue;
import net.minecraft.world.item.enchantment.effects.Ignite;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.loot.BuiltInLootTables;
import net.minecraft.world.level.storage.loot.LootTable;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.LootTableLoadEvent;
import net.neoforged.neoforge.event.server.ServerStartingEvent;

/** Loads the mod as a client started by the user named on the command line, then runs each job once. */
public final class Example {
    /**
     * With no argument, args[0] throws ArrayIndexOutOfBoundsException before anything is loaded.
     */
    public static void main(String[] args) {
        new Host(args[0]);

        // Each list keeps only ids in the mod's namespace, so the combat tab that Host registers
        // under minecraft is left out here.
        System.out.println("blocks " + ids(BuiltInRegistries.BLOCK) + ", items " + ids(BuiltInRegistries.ITEM)
                + ", enchantments " + ids(BuiltInRegistries.ENCHANTMENT) + ", tabs " + ids(BuiltInRegistries.CREATIVE_MODE_TAB));
        // Unlike the line above, this walks every tab, including minecraft:combat, so it also
        // shows the items the mod added to that tab.
        for (ResourceLocation id : BuiltInRegistries.CREATIVE_MODE_TAB.keySet()) {
            CreativeModeTab tab = BuiltInRegistries.CREATIVE_MODE_TAB.get(id);
            System.out.println("tab " + id + " \"" + tab.getDisplayName().getString() + "\" after " + tab.getTabsBefore()
                    + ", icon " + name(tab.getIconItem()) + ", items " + tab.getDisplayItems().stream().map(Example::name).toList());
        }

        // LootTest expects the igloo chest to gain nothing, so it shows a table the mod leaves as
        // it was.
        for (ResourceLocation table : List.of(BuiltInLootTables.SIMPLE_DUNGEON.location(),
                ResourceLocation.withDefaultNamespace("chests/village/village_weaponsmith"), ResourceLocation.withDefaultNamespace("chests/igloo_chest"))) {
            // A new empty table on each pass means the printed pools are only those added by
            // listeners for that one table.
            LootTable loot = new LootTable();
            // Loot listeners are reached through the game bus, NeoForge.EVENT_BUS, not through
            // Host's mod bus.
            NeoForge.EVENT_BUS.post(new LootTableLoadEvent(table, loot));
            System.out.println(table + " gets pools " + loot.getPools().stream().map(pool -> pool.rolls().value() + " roll of "
                    + pool.entries().stream().map(entry -> name(entry.item()) + " x" + entry.weight()).toList()).toList());
        }

        for (Item mace : List.of(MelviVik.ULTIMATE_NETHER_MACE.get(), MelviVik.GOD_MACE.get())) {
            // A fresh level for each mace keeps one mace's explosions, sounds and particles out of
            // the other's printout.
            ServerLevel level = new ServerLevel();
            // The player sits one block from the target at the origin and falls at -1 per tick;
            // the other mob is 3 blocks away, to show the area effect.
            Player player = new Player(level, 0, 0, -1);
            player.setDeltaMovement(0, -1, 0);
            LivingEntity target = new LivingEntity(level, 0, 0, 0);
            LivingEntity other = new LivingEntity(level, 3, 0, 0);
            List.of(player, target, other).forEach(level::addFreshEntity);
            // Both mobs start at 100 health, so the damage dealt is 100 minus the printed health.
            target.setHealth(100);
            other.setHealth(100);
            // hurtEnemy is called directly, so only the item's own hit effects run, not a full
            // player attack.
            mace.hurtEnemy(new ItemStack(mace), target, player);
            System.out.println("falling hit with " + name(mace) + ": target health " + target.getHealth() + ", other mob health "
                    + other.getHealth() + " velocity " + other.getDeltaMovement() + " knockback " + other.getKnockback() + ", explosions " + level.explosions.stream()
                    .map(explosion -> "radius " + explosion.radius() + " " + explosion.blockInteraction()).toList()
                    + ", sounds " + level.sounds + ", particle bursts " + level.particles.size());
        }

        // A Level built with true is a client level; MaceTest expects 6 sparkle particles from one
        // such tick.
        Level client = new Level(true);
        Player holder = new Player(client, 0, 0, 0);
        holder.setMainHandItem(new ItemStack(MelviVik.GOD_MACE.get()));
        // Slot 0 with selected true matches the case MaceTest shows as sparkling: the stack is
        // selected and in the main hand on the client.
        MelviVik.GOD_MACE.get().inventoryTick(holder.getMainHandItem(), client, holder, 0, true);
        System.out.println("god mace held on a client: " + client.particles.size() + " particles");

        for (Item item : List.of(MelviVik.GOD_MACE.get(), MelviVik.ULTIMATE_NETHER_MACE.get(), MelviVik.TEMPTATION_BONE.get())) {
            List<Component> lines = new ArrayList<>();
            item.appendHoverText(new ItemStack(item), Item.TooltipContext.EMPTY, lines, TooltipFlag.NORMAL);
            System.out.println("tooltip of " + name(item) + ":\n   " + lines.stream().map(Component::getString).collect(Collectors.joining("\n   ")));
        }

        ItemStack bow = new ItemStack(MelviVik.NETHER_BOW.get());
        System.out.println("nether bow before use " + bowProperties(bow, holder));
        // The same bow object is passed to bowProperties later; BowTest shows that a different
        // stack in use reads as not pulled.
        holder.startUsingItem(bow);
        for (int tick = 0; tick < 10; tick++) {
            holder.tick();
        }
        // BowTest expects pull 0.5 and pulling 1 after these 10 ticks.
        System.out.println("nether bow after 10 ticks of use " + bowProperties(bow, holder));

        for (ResourceLocation id : BuiltInRegistries.ENCHANTMENT.keySet()) {
            Enchantment enchantment = BuiltInRegistries.ENCHANTMENT.get(id);
            Enchantment.EnchantmentDefinition definition = enchantment.definition();
            System.out.println(id + " for " + definition.supportedItems().contents().stream().map(Holder::value).map(Example::name).toList()
                    + " in " + definition.slots() + ", weight " + definition.weight() + ", max level " + definition.maxLevel()
                    + ", cost " + definition.minCost().calculate(1) + " to " + definition.maxCost().calculate(1) + ", effects at level 1 "
                    + enchantment.effects().values().stream().flatMap(List::stream).map(effect -> effect instanceof AddValue add
                            ? "projectiles +" + add.value().calculate(1) : "fire for " + ((Ignite) effect).duration().calculate(1) + " s").toList());
        }

        // Posted on the game bus after all output, so whatever listeners do at server start runs
        // last.
        NeoForge.EVENT_BUS.post(new ServerStartingEvent());
        System.out.println("ServerStartingEvent posted");
    }

    /**
     * Results follow registration order, because the registry keeps its entries in insertion
     * order.
     */
    private static List<ResourceLocation> ids(Registry<?> registry) {
        return registry.keySet().stream().filter(id -> id.getNamespace().equals(MelviVik.MODID)).toList();
    }

    private static String name(ItemStack stack) {
        return name(stack.getItem());
    }

    private static String name(Item item) {
        // String.valueOf turns an unregistered item's null key into the text "null" instead of
        // throwing.
        return String.valueOf(BuiltInRegistries.ITEM.getKey(item));
    }

    private static String bowProperties(ItemStack bow, Player player) {
        // Both properties are looked up under the mod's namespace; if one was never registered,
        // getProperty gives null and call throws NullPointerException.
        return List.of("pull", "pulling").stream().map(property -> property + " " + ItemProperties.getProperty(bow,
                ResourceLocation.fromNamespaceAndPath(MelviVik.MODID, property)).call(bow, player.level(), player, 0)).toList().toString();
    }
}
