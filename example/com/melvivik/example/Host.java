/*
 * Loads the mod the way the platform would. It creates the client with the given user and
 * registers the vanilla combat tab. It then builds MelviVik on its own mod bus and attaches
 * ClientModEvents when its annotation names the client. Next it posts the four RegisterEvents,
 * then common and client setup, and finally builds every tab's contents. modBus and container are
 * public so tests can repost events and read the registered config.
 */
package com.melvivik.example;

import java.util.List;

import com.melvivik.melvivik.MelviVik;

import net.minecraft.client.Minecraft;
import net.minecraft.client.User;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

/**
 * The host's part, standing in for what NeoForge's loader and the Minecraft client do: it loads the
 * mod once on a client started by the given user and builds the creative tabs.
 */
public final class Host {
    /**
     * Kept apart from NeoForge.EVENT_BUS: registration, setup and tab-building events go here,
     * while loot and server events go to the game bus.
     */
    public final IEventBus modBus = BusBuilder.builder().build();
    public final ModContainer container = new ModContainer();

    public Host(String userName) {
        // Created first, so client setup can read the user name; LoadingTest expects "MINECRAFT
        // NAME >> Tester" in the log.
        new Minecraft(new User(userName));
        // The combat tab must exist before the tab loop below, or the mod's additions to it would
        // never be posted.
        BuiltInRegistries.CREATIVE_MODE_TAB.register(CreativeModeTabs.COMBAT.location(),
                CreativeModeTab.builder().title(Component.translatable("itemGroup.combat")).build());

        // The mod's listeners attach to modBus here, before any of the events below are posted.
        new MelviVik(modBus, container);
        // If ClientModEvents lacks the annotation, subscriber is null and the next line throws
        // NullPointerException.
        EventBusSubscriber subscriber = MelviVik.ClientModEvents.class.getAnnotation(EventBusSubscriber.class);
        if (List.of(subscriber.value()).contains(Dist.CLIENT)) {
            (subscriber.bus() == EventBusSubscriber.Bus.MOD ? modBus : NeoForge.EVENT_BUS).register(MelviVik.ClientModEvents.class);
        }

        // All four registries are filled before either setup event, so setup code can rely on
        // registered items.
        modBus.post(new RegisterEvent(Registries.BLOCK, BuiltInRegistries.BLOCK));
        modBus.post(new RegisterEvent(Registries.ITEM, BuiltInRegistries.ITEM));
        modBus.post(new RegisterEvent(Registries.ENCHANTMENT, BuiltInRegistries.ENCHANTMENT));
        modBus.post(new RegisterEvent(Registries.CREATIVE_MODE_TAB, BuiltInRegistries.CREATIVE_MODE_TAB));
        modBus.post(new FMLCommonSetupEvent());
        modBus.post(new FMLClientSetupEvent());

        for (ResourceLocation id : BuiltInRegistries.CREATIVE_MODE_TAB.keySet()) {
            CreativeModeTab tab = BuiltInRegistries.CREATIVE_MODE_TAB.get(id);
            // The tab's own contents are built before the event, so items added by listeners come
            // after them.
            tab.buildContents(new CreativeModeTab.ItemDisplayParameters());
            modBus.post(new BuildCreativeModeTabContentsEvent(tab, ResourceKey.create(Registries.CREATIVE_MODE_TAB, id)));
        }
    }
}
