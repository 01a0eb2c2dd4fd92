/*
 * Mod entry point. It declares deferred registers for blocks, items, creative tabs and
 * enchantments, and fills them with the mod's items, two bow enchantments and a creative tab. The
 * constructor attaches the registers to the mod event bus so entries are created when the loader
 * fires registry events. Holders resolve only after that, which is why get() calls sit inside
 * suppliers and lambdas. The class also listens on the game bus to add pools to some vanilla chest
 * loot tables, and on the client it logs the user name and registers the bow's pull and pulling
 * model properties.
 */
package com.melvivik.melvivik;

import com.mojang.logging.LogUtils;

import java.util.Set;
import java.util.stream.Collectors;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.core.HolderSet;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlotGroup;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentEffectComponents;
import net.minecraft.world.item.enchantment.LevelBasedValue;
import net.minecraft.world.item.enchantment.effects.AddValue;
import net.minecraft.world.item.enchantment.effects.Ignite;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.storage.loot.BuiltInLootTables;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.event.LootTableLoadEvent;
import net.neoforged.neoforge.event.server.ServerStartingEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

import org.slf4j.Logger;

@Mod(MelviVik.MODID)
public class MelviVik {

    /**
     * Namespace for every registry name and resource location the mod creates.
     */
    public static final String MODID = "melvivik";
    private static final Logger LOGGER = LogUtils.getLogger();

    /**
     * Each DeferredRegister only collects entries under MODID; nothing exists in the game until
     * the constructor calls register(modEventBus).
     */
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(Registries.BLOCK, MODID);
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(Registries.ITEM, MODID);
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS = DeferredRegister.create(Registries.CREATIVE_MODE_TAB, MODID);
    public static final DeferredRegister<Enchantment> ENCHANTMENTS = DeferredRegister.create(Registries.ENCHANTMENT, MODID);

    /**
     * Only the block is registered here; no block item is created for it.
     */
    public static final DeferredHolder<Block, Block> EXAMPLE_BLOCK = BLOCKS.register("example_block", () -> new Block(BlockBehaviour.Properties.of().mapColor(MapColor.STONE)));

    // Registramos los items nuevos
    public static final DeferredHolder<Item, UltimateMelviVikItem> ULTIMATE_NETHER_MACE = ITEMS.register("ultimate_nether_mace", 
        () -> new UltimateMelviVikItem(new Item.Properties().rarity(Rarity.EPIC).fireResistant().durability(2500)));

    /**
     * The 5000 durability set here is the figure the mace's tooltip prints as fixed text.
     */
    public static final DeferredHolder<Item, GodMaceItem> GOD_MACE = ITEMS.register("god_mace", () -> new GodMaceItem(new Item.Properties().rarity(Rarity.EPIC).fireResistant().durability(5000)));
 
    // Nuevo item: Hueso de la Tentación
    public static final DeferredHolder<Item, TemptationBoneItem> TEMPTATION_BONE = ITEMS.register("temptation_bone",
        () -> new TemptationBoneItem(new Item.Properties().rarity(Rarity.UNCOMMON)));
    
    // Arco Nether
    public static final DeferredHolder<Item, NetherBowItem> NETHER_BOW = ITEMS.register("nether_bow",
        () -> new NetherBowItem(new Item.Properties().rarity(Rarity.RARE).durability(500)));
    
    // Custom Enchantments for Nether Bow
    public static final DeferredHolder<Enchantment, Enchantment> TRIPLE_SHOT = ENCHANTMENTS.register("triple_shot", 
        () -> Enchantment.enchantment(
            Enchantment.definition(
                HolderSet.direct(Items.BOW.builtInRegistryHolder(), NETHER_BOW.get().builtInRegistryHolder()),
                10, // weight
                1,  // max level
                Enchantment.dynamicCost(20, 0), // min cost
                Enchantment.dynamicCost(50, 0), // max cost
                1, // anvil cost
                new EquipmentSlotGroup[]{EquipmentSlotGroup.MAINHAND}
            )
        )
            .withEffect(EnchantmentEffectComponents.PROJECTILE_COUNT, new AddValue(LevelBasedValue.constant(2.0F)))
            .build(ResourceLocation.fromNamespaceAndPath(MODID, "triple_shot")));
    
    /**
     * Applies to vanilla bows and the nether bow. PROJECTILE_COUNT adds 2 per level, so at its
     * single level a bow fires two extra arrows, and each spawned projectile is ignited with a
     * constant value of 5. The supplier calls NETHER_BOW.get(), so it can run only after the item
     * registry is filled. dynamicCost with a per-level step of 0 keeps the costs at 10 and 30.
     */
    public static final DeferredHolder<Enchantment, Enchantment> IGNITION_MULTISHOT = ENCHANTMENTS.register("ignition_multishot",
        () -> Enchantment.enchantment(
            Enchantment.definition(
                HolderSet.direct(Items.BOW.builtInRegistryHolder(), NETHER_BOW.get().builtInRegistryHolder()),
                10, // weight
                1,  // max level
                Enchantment.dynamicCost(10, 0), // min cost
                Enchantment.dynamicCost(30, 0), // max cost
                1, // anvil cost
                new EquipmentSlotGroup[]{EquipmentSlotGroup.MAINHAND}
            )
        )
            .withEffect(EnchantmentEffectComponents.PROJECTILE_COUNT, new AddValue(LevelBasedValue.perLevel(2.0F)))
            .withEffect(EnchantmentEffectComponents.PROJECTILE_SPAWNED, new Ignite(LevelBasedValue.constant(5.0F)))
            .build(ResourceLocation.fromNamespaceAndPath(MODID, "ignition_multishot")));
    
    // Saw Items
    public static final DeferredHolder<Item, Item> DIAMOND_COAL_SAW = ITEMS.register("diamond_coal_saw",
        () -> new Item(new Item.Properties().rarity(Rarity.RARE).stacksTo(64)));
    
    /**
     * This saw is the item added to dungeon chest loot in onLootTableLoad.
     */
    public static final DeferredHolder<Item, Item> IRON_COAL_SAW = ITEMS.register("iron_coal_saw",
        () -> new Item(new Item.Properties().rarity(Rarity.UNCOMMON).stacksTo(64)));

    /**
     * Placed after the vanilla combat tab. Component.translatable with raw text as its key shows
     * that text itself when no translation exists, and the icon supplier defers get() until the
     * tab is drawn.
     */
    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> EXAMPLE_TAB = CREATIVE_MODE_TABS.register("example_tab", () -> CreativeModeTab.builder()
            .title(Component.translatable("Ultimate Weapon"))
            .withTabsBefore(CreativeModeTabs.COMBAT)
            .icon(() -> ULTIMATE_NETHER_MACE.get().getDefaultInstance())
            .displayItems((parameters, output) -> {
                // The tab lists its six items in this order.
                output.accept(ULTIMATE_NETHER_MACE.get());
                output.accept(GOD_MACE.get());
                output.accept(TEMPTATION_BONE.get());
                output.accept(NETHER_BOW.get());
                output.accept(DIAMOND_COAL_SAW.get());
                output.accept(IRON_COAL_SAW.get()); })
            .build());

    /**
     * NeoForge supplies both arguments when it builds the mod instance.
     */
    public MelviVik(IEventBus modEventBus, ModContainer modContainer) {
        // Registers must be attached before the registry events fire; otherwise every holder above
        // stays unresolved and get() fails.
        BLOCKS.register(modEventBus);
        ITEMS.register(modEventBus);
        ENCHANTMENTS.register(modEventBus);
        CREATIVE_MODE_TABS.register(modEventBus);

        modEventBus.addListener(this::commonSetup);
        modEventBus.addListener(this::addCreative);

        // Registers this instance on the game bus so its @SubscribeEvent instance methods, such as
        // the loot table listener, receive events.
        NeoForge.EVENT_BUS.register(this);

        // Registers a COMMON config built from Config.SPEC.
        modContainer.registerConfig(ModConfig.Type.COMMON, Config.SPEC);
    }

    private void commonSetup(FMLCommonSetupEvent event) {
    }

    private void addCreative(BuildCreativeModeTabContentsEvent event) {
        // The event fires for every tab, but only the vanilla combat tab gets these three items;
        // the mod's own tab fills itself through displayItems.
        if(event.getTabKey() == CreativeModeTabs.COMBAT) {
            event.accept(ULTIMATE_NETHER_MACE.get());
            event.accept(DIAMOND_COAL_SAW.get());
            event.accept(IRON_COAL_SAW.get());
        }
    }

    /**
     * The keys are mapped to their ResourceLocation because the loot event reports table names as
     * locations; the set is built once when the class loads.
     */
    private static final Set<ResourceLocation> DUNGEON_TABLES = Set.of(
            BuiltInLootTables.ABANDONED_MINESHAFT,
            BuiltInLootTables.DESERT_PYRAMID,
            BuiltInLootTables.JUNGLE_TEMPLE,
            BuiltInLootTables.SIMPLE_DUNGEON,
            BuiltInLootTables.NETHER_BRIDGE,
            BuiltInLootTables.END_CITY_TREASURE)
        .stream()
        .map(ResourceKey::location)
        .collect(Collectors.toSet());

    @SubscribeEvent
    public void onLootTableLoad(LootTableLoadEvent event) {
        ResourceLocation name = event.getName();
        
        // One roll with weights 7 and 3 gives a 70% chance of an iron saw and a 30% chance of air,
        // meaning nothing is added.
        if (DUNGEON_TABLES.contains(name)) {
            LootPool.Builder pool = LootPool.lootPool()
                .setRolls(ConstantValue.exactly(1))
                .add(LootItem.lootTableItem(IRON_COAL_SAW.get()).setWeight(7))
                .add(LootItem.lootTableItem(Items.AIR).setWeight(3));
            
            event.getTable().addPool(pool.build());
        }
        
        // Matches every vanilla village chest table by path prefix; weights 1 and 9 give a 10%
        // chance of a vanilla mace per chest.
        if (name.getNamespace().equals("minecraft") && name.getPath().startsWith("chests/village/")) {
            LootPool.Builder pool = LootPool.lootPool()
                .setRolls(ConstantValue.exactly(1))
                .add(LootItem.lootTableItem(Items.MACE).setWeight(1))
                .add(LootItem.lootTableItem(Items.AIR).setWeight(9));
            
            event.getTable().addPool(pool.build());
        }
    }

    @SubscribeEvent
    public void onServerStarting(ServerStartingEvent event) {
    }

    /**
     * Static listeners on the mod bus, loaded only on the client, so client-only classes are not
     * touched on a dedicated server.
     */
    @EventBusSubscriber(modid = MODID, bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static class ClientModEvents {

        @SubscribeEvent
        public static void onClientSetup(FMLClientSetupEvent event) {
            Minecraft mc = Minecraft.getInstance();
            // Logs the current user's name when a user is present.
            if (mc.getUser() != null) {
                LOGGER.info("MINECRAFT NAME >> {}", mc.getUser().getName());
            }
        }
        
        /**
         * A second listener for the same setup event. enqueueWork defers the property registration
         * to the main thread after the parallel setup stage.
         */
        @SubscribeEvent
        public static void registerItemProperties(FMLClientSetupEvent event) {
            // Register custom texture overrides for the nether bow
            event.enqueueWork(() -> {
                // Register "pull" property to show different textures based on pull progress
                ItemProperties.register(
                    NETHER_BOW.get(),
                    ResourceLocation.fromNamespaceAndPath(MODID, "pull"),
                    (stack, world, entity, seed) -> {
                        // Renders without a holding entity, such as in an item frame, always show
                        // the undrawn texture.
                        if (entity == null) {
                            return 0.0F;
                        }
                        // Ticks spent drawing divided by 20: e.g. 10 ticks gives 0.5 and 20 ticks
                        // gives 1.0, and the value keeps growing if the draw is held. A stack not
                        // currently in use reads 0.
                        return entity.getUseItem() != stack ? 0.0F : 
                            (float)(stack.getUseDuration(entity) - entity.getUseItemRemainingTicks()) / 20.0F;
                    }
                );
                
                // Register "pulling" property to determine if bow is being pulled
                ItemProperties.register(
                    NETHER_BOW.get(),
                    ResourceLocation.fromNamespaceAndPath(MODID, "pulling"),
                    (stack, world, entity, seed) -> entity != null && entity.isUsingItem() && entity.getUseItem() == stack ? 1.0F : 0.0F
                );
            });
        }
    }
}
