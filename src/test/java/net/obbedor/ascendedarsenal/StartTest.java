/*
 * Loads the mod through Fixture and checks, in one test, what it registered under the
 * ascendedarsenal namespace: blocks, items, the warrior effect, projectile entity types, the
 * creative tab's title, icon and item order, the switch-mode key mapping, the messages channel and
 * the projectile renderers. modEntries reduces any Forge registry to the paths of the mod's own
 * keys, so the registry checks compare plain strings.
 */
package net.obbedor.ascendedarsenal;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.NoopRenderer;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;
import net.obbedor.ascendedarsenal.effect.ModEffects;
import net.obbedor.ascendedarsenal.effect.WarriorEffect;
import net.obbedor.ascendedarsenal.entity.ModEntities;
import net.obbedor.ascendedarsenal.item.ModItems;
import net.obbedor.ascendedarsenal.util.KeyBindings;
import org.junit.jupiter.api.Test;

class StartTest {
    /**
     * The list follows whatever order getValues yields, because each value is mapped back to its
     * key and filtered by namespace, so the exact-list checks below depend on that order.
     */
    private static <V> List<String> modEntries(ForgeRegistry<V> registry) {
        return registry.getValues().stream().map(registry::getKey)
                .filter(key -> key.getNamespace().equals("ascendedarsenal")).map(ResourceLocation::getPath).toList();
    }

    @Test
    void theLoadedModRegistersItsContentTabKeyChannelAndRenderers() {
        // Everything below reads state the loaded mod leaves behind, so the load comes first;
        // index 0 of ModLoader.mods() must then be the mod itself.
        Fixture.load();
        assertInstanceOf(AscendedArsenal.class, ModLoader.mods().get(0));
        assertEquals(List.of("magic_barrier", "upgrade_station"), modEntries(ForgeRegistries.BLOCKS));
        // Only the count and a sample are fixed; upgrade_station appears both here and among the
        // blocks, so the block also has an item of that name.
        assertEquals(36, modEntries(ForgeRegistries.ITEMS).size());
        assertTrue(modEntries(ForgeRegistries.ITEMS).containsAll(List.of("fire_staff", "celestium_sword",
                "mob_capturer", "ancient_grimoire", "lore_book", "runic_boots", "modular_metal_leggings", "friend_soul", "upgrade_station")));
        assertInstanceOf(WarriorEffect.class, ForgeRegistries.MOB_EFFECTS.getValue(new ResourceLocation("ascendedarsenal", "warrior")));
        assertEquals(List.of("fireball_projectile", "shadow_scythe_projectile"), modEntries(ForgeRegistries.ENTITY_TYPES));

        // The tab registry is found by the location of Registries.f_279569_, which is
        // creative_mode_tab, and the result is cast to CreativeModeTab.
        CreativeModeTab tab = (CreativeModeTab) ForgeRegistry.of(Registries.f_279569_.location())
                .getValue(new ResourceLocation("ascendedarsenal", "ascendedarsenal_tab"));
        assertEquals("Ascended Arsenal", tab.getDisplayName().getString());
        assertEquals(ModItems.ELEMENTAL_CROWN.get(), tab.getIconItem().m_41720_());
        // The exact display order of 17 items is compared, so adding, removing or reordering a tab
        // entry means updating this list.
        assertEquals(List.of(ModItems.PICK_AN_UPGRADE.get(), ModItems.SHADOW_REAPER.get(), ModItems.DARKKNIGHT_BLADE.get(),
                ModItems.FIRE_STAFF.get(), ModItems.SAVAGE_CLAWS.get(), ModItems.ELEMENTAL_CROWN.get(),
                ModItems.RING_OF_FIRE.get(), ModItems.RING_OF_ATLANTIS.get(), ModItems.RING_OF_HASTE.get(),
                ModItems.RING_OF_VITALITY.get(), ModItems.RING_OF_STRENGTH.get(), ModItems.FIRE_GEM.get(),
                ModItems.AQUA_GEM.get(), ModItems.TERRA_GEM.get(), ModItems.SOUL_GEM.get(), ModItems.STRENGTH_GEM.get(),
                ModItems.DARKKNIGHT_STEEL_INGOT.get()), tab.getDisplayItems().stream().map(ItemStack::m_41720_).toList());

        Minecraft minecraft = Minecraft.m_91087_();
        assertTrue(minecraft.keyMappings.contains(KeyBindings.SWITCH_MODE_KEY));
        assertNotNull(NetworkRegistry.getChannel(new ResourceLocation("ascendedarsenal", "messages")));
        for (var type : List.of(ModEntities.FIREBALL_PROJECTILE.get(), ModEntities.SHADOW_SCYTHE_PROJECTILE.get())) {
            // Each projectile type's renderer provider, given a fresh empty Context, must build a
            // NoopRenderer.
            assertInstanceOf(NoopRenderer.class, minecraft.entityRenderers.get(type).create(new EntityRendererProvider.Context()));
        }
    }
}
