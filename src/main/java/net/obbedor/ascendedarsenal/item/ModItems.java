/*
 * Declares every item of the mod in one DeferredRegister keyed by the mod id, pairing each
 * registry name with a supplier that builds the item. The suppliers run only when Forge fires the
 * item registry event, after register() has attached ITEMS to the mod event bus. Until then the
 * RegistryObject fields hold no item, and get() on them would fail. Other code, such as the
 * creative tab and the crown check in ClientEvents, reads items through these fields. Tools draw
 * their tiers from ModToolTiers and armor from ModArmorMaterials.
 */
package net.obbedor.ascendedarsenal.item;

import net.obbedor.ascendedarsenal.block.ModBlocks;
import net.obbedor.ascendedarsenal.item.custom.AncientGrimoireItem;
import net.obbedor.ascendedarsenal.item.custom.AquarinePickaxeItem;
import net.obbedor.ascendedarsenal.item.custom.CelestialBowItem;
import net.obbedor.ascendedarsenal.item.custom.CelestiumSwordItem;
import net.obbedor.ascendedarsenal.item.custom.DarkKnightBladeItem;
import net.obbedor.ascendedarsenal.item.custom.ElementalCrownItem;
import net.obbedor.ascendedarsenal.item.custom.FireStaffItem;
import net.obbedor.ascendedarsenal.item.custom.IgnitiumAxeItem;
import net.obbedor.ascendedarsenal.item.custom.LoreBookItem;
import net.obbedor.ascendedarsenal.item.custom.MobCapturerItem;
import net.obbedor.ascendedarsenal.item.custom.ModularMetalLeggingsItem;
import net.obbedor.ascendedarsenal.item.custom.PickAnUpgradeItem;
import net.obbedor.ascendedarsenal.item.custom.RingOfAtlantisItem;
import net.obbedor.ascendedarsenal.item.custom.RingOfFireItem;
import net.obbedor.ascendedarsenal.item.custom.RingOfHasteItem;
import net.obbedor.ascendedarsenal.item.custom.RingOfStrengthItem;
import net.obbedor.ascendedarsenal.item.custom.RingOfVitalityItem;
import net.obbedor.ascendedarsenal.item.custom.RunicBootsItem;
import net.obbedor.ascendedarsenal.item.custom.SavageClawsItem;
import net.obbedor.ascendedarsenal.item.custom.ShadowBladeItem;
import net.obbedor.ascendedarsenal.item.custom.ShadowReaperItem;
import net.obbedor.ascendedarsenal.item.custom.VerdantiumHoeItem;
import net.obbedor.ascendedarsenal.item.custom.VoidsteelShovelItem;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModItems {
    /**
     * Each name becomes an id under the mod namespace, so names must be unique; registering one
     * twice fails at startup.
     */
    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, "ascendedarsenal");

    /**
     * Like the next few items, built with the same two property calls, passing 1 and a per-item
     * number (750 here, 500 and 600 below, 15 or 10 for the rings).
     */
    public static final RegistryObject<Item> PICK_AN_UPGRADE = ITEMS.register(
            "pick_an_upgrade",
            () -> new PickAnUpgradeItem(new Item.Properties().m_41487_(1).m_41503_(750))
    );

    public static final RegistryObject<Item> SHADOW_REAPER = ITEMS.register(
            "shadow_reaper",
            () -> new ShadowReaperItem(new Item.Properties().m_41487_(1).m_41503_(500))
    );

    /**
     * Plain Item with default properties, so it has no behavior of its own.
     */
    public static final RegistryObject<Item> DARKKNIGHT_STEEL_INGOT = ITEMS.register(
            "darkknight_steel_ingot",
            () -> new Item(new Item.Properties())
    );

    public static final RegistryObject<Item> DARKKNIGHT_BLADE = ITEMS.register(
            "darkknight_blade",
            () -> new DarkKnightBladeItem(new Item.Properties().m_41487_(1).m_41503_(600))
    );

    /**
     * Among the rings only this one passes 15; the other four pass 10.
     */
    public static final RegistryObject<Item> RING_OF_HASTE = ITEMS.register(
            "ring_of_haste",
            () -> new RingOfHasteItem(new Item.Properties().m_41487_(1).m_41503_(15))
    );

    public static final RegistryObject<Item> RING_OF_VITALITY = ITEMS.register(
            "ring_of_vitality",
            () -> new RingOfVitalityItem(new Item.Properties().m_41487_(1).m_41503_(10))
    );

    public static final RegistryObject<Item> RING_OF_STRENGTH = ITEMS.register(
            "ring_of_strength",
            () -> new RingOfStrengthItem(new Item.Properties().m_41487_(1).m_41503_(10))
    );
    public static final RegistryObject<Item> RING_OF_FIRE = ITEMS.register(
            "ring_of_fire",
            () -> new RingOfFireItem(new Item.Properties().m_41487_(1).m_41503_(10))
    );
    public static final RegistryObject<Item> RING_OF_ATLANTIS = ITEMS.register(
            "ring_of_atlantis",
            () -> new RingOfAtlantisItem(new Item.Properties().m_41487_(1).m_41503_(10))
    );
    /**
     * Built with default properties, unlike the weapons above, which chain extra property calls.
     */
    public static final RegistryObject<Item> FIRE_STAFF = ITEMS.register(
            "fire_staff",
            () -> new FireStaffItem(new Item.Properties())
    );

    /**
     * The five gems are plain Items, and all five are listed in the creative tab.
     */
    public static final RegistryObject<Item> FIRE_GEM = ITEMS.register(
            "fire_gem",
            () -> new Item(new Item.Properties())
    );
    public static final RegistryObject<Item> AQUA_GEM = ITEMS.register(
            "aqua_gem",
            () -> new Item(new Item.Properties())
    );
    public static final RegistryObject<Item> TERRA_GEM = ITEMS.register(
            "terra_gem",
            () -> new Item(new Item.Properties())
    );
    public static final RegistryObject<Item> SOUL_GEM = ITEMS.register(
            "soul_gem",
            () -> new Item(new Item.Properties())
    );

    public static final RegistryObject<Item> STRENGTH_GEM = ITEMS.register(
            "strength_gem",
            () -> new Item(new Item.Properties())
    );
    /**
     * Takes its tier from ModToolTiers.SAVAGE, not from the SAVAGE field declared in ModTiers.
     */
    public static final RegistryObject<Item> SAVAGE_CLAWS = ITEMS.register("savage_claws",
            () -> new SavageClawsItem(ModToolTiers.SAVAGE, new Item.Properties()));


    /**
     * Also the creative tab's icon and the helmet ClientEvents looks for before sending the
     * mode-switch packet; it shares the ELEMENTAL armor material with the boots and leggings
     * below.
     */
    public static final RegistryObject<Item> ELEMENTAL_CROWN = ITEMS.register("elemental_crown",
            () -> new ElementalCrownItem(ModArmorMaterials.ELEMENTAL, new Item.Properties().m_41487_(1).m_41486_()));

    /**
     * These ingots and FRIEND_SOUL are plain Items and, unlike DARKKNIGHT_STEEL_INGOT, are not put
     * in the creative tab.
     */
    public static final RegistryObject<Item> CELESTIUM_INGOT = ITEMS.register("celestium_ingot",
            () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> IGNITIUM_INGOT = ITEMS.register("ignitium_ingot",
            () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> AQUARINE_INGOT = ITEMS.register("aquarine_ingot",
            () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> VOIDSTEEL_INGOT = ITEMS.register("voidsteel_ingot",
            () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> VERDANTIUM_INGOT = ITEMS.register("verdantium_ingot",
            () -> new Item(new Item.Properties()));

    public static final RegistryObject<Item> FRIEND_SOUL = ITEMS.register("friend_soul",
            () -> new Item(new Item.Properties()));

    /**
     * The metal tools take attack damage and speed from vanilla's netherite tool of the same kind.
     */
    public static final RegistryObject<Item> CELESTIUM_SWORD = ITEMS.register("celestium_sword",
            () -> new CelestiumSwordItem(ModToolTiers.CELESTIUM, 3, -2.4F, new Item.Properties()));
    /**
     * Damage is passed as a float for the axe and shovel and as an int for the sword, pickaxe and
     * hoe.
     */
    public static final RegistryObject<Item> IGNITIUM_AXE = ITEMS.register("ignitium_axe",
            () -> new IgnitiumAxeItem(ModToolTiers.IGNITIUM, 5.0F, -3.0F, new Item.Properties()));
    public static final RegistryObject<Item> AQUARINE_PICKAXE = ITEMS.register("aquarine_pickaxe",
            () -> new AquarinePickaxeItem(ModToolTiers.AQUARINE, 1, -2.8F, new Item.Properties()));
    public static final RegistryObject<Item> VOIDSTEEL_SHOVEL = ITEMS.register("voidsteel_shovel",
            () -> new VoidsteelShovelItem(ModToolTiers.VOIDSTEEL, 1.5F, -3.0F, new Item.Properties()));
    public static final RegistryObject<Item> VERDANTIUM_HOE = ITEMS.register("verdantium_hoe",
            () -> new VerdantiumHoeItem(ModToolTiers.VERDANTIUM, -4, 0.0F, new Item.Properties()));

    /**
     * Like SAVAGE_CLAWS, takes only a tier and properties, here ModToolTiers.SHADOW.
     */
    public static final RegistryObject<Item> SHADOW_BLADE = ITEMS.register("shadow_blade",
            () -> new ShadowBladeItem(ModToolTiers.SHADOW, new Item.Properties()));

    public static final RegistryObject<Item> CELESTIAL_BOW = ITEMS.register("celestial_bow",
            () -> new CelestialBowItem(new Item.Properties()));

    public static final RegistryObject<Item> MOB_CAPTURER = ITEMS.register("mob_capturer",
            () -> new MobCapturerItem(new Item.Properties()));

    public static final RegistryObject<Item> ANCIENT_GRIMOIRE = ITEMS.register("ancient_grimoire",
            () -> new AncientGrimoireItem(new Item.Properties()));

    /**
     * Title, author and text are fixed here, and the two strings in the array are passed in order,
     * so changing the text means changing this call.
     */
    public static final RegistryObject<Item> LORE_BOOK = ITEMS.register("lore_book",
            () -> new LoreBookItem("The Ascended Arsenal", "Obbedor", new String[]{
                    "Long ago the smiths of the old kingdoms forged weapons from metals that fell from the sky, rose from volcanoes and slept in the deep sea.",
                    "Celestium, Ignitium, Aquarine, Voidsteel and Verdantium: each carries the power of its birthplace to whoever wields it."
            }));

    /**
     * The boots and leggings reuse the ELEMENTAL material rather than a material of their own.
     */
    public static final RegistryObject<Item> RUNIC_BOOTS = ITEMS.register("runic_boots",
            () -> new RunicBootsItem(ModArmorMaterials.ELEMENTAL, new Item.Properties()));

    public static final RegistryObject<Item> MODULAR_METAL_LEGGINGS = ITEMS.register("modular_metal_leggings",
            () -> new ModularMetalLeggingsItem(ModArmorMaterials.ELEMENTAL, new Item.Properties()));

    /**
     * ModBlocks.UPGRADE_STATION.get() is called inside the supplier, which works because Forge
     * registers blocks before items; moving the call out of the lambda would run it before the
     * block exists.
     */
    public static final RegistryObject<Item> UPGRADE_STATION = ITEMS.register("upgrade_station",
            () -> new BlockItem(ModBlocks.UPGRADE_STATION.get(), new Item.Properties()));

    public static void register(IEventBus eventBus) {
        // Must be called with the mod event bus during mod construction, or none of these items
        // are registered and every get() above fails.
        ITEMS.register(eventBus);
    }
}
