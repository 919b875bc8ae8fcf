/*
 * Registers one creative-mode tab for the mod through a DeferredRegister. The tab uses the
 * elemental crown as its icon, a translation key for its title and a fixed list of mod items as
 * its contents. It is built lazily and exists only once register() has attached the register to
 * the mod event bus.
 */
package net.obbedor.ascendedarsenal.item;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class ModCreativeModeTabs {
    /**
     * The tab's icon and contents lambdas run only when the tab is built or shown, after items
     * exist, so their get() calls are not made at class load.
     */
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS =
            DeferredRegister.create(Registries.f_279569_, "ascendedarsenal");

    public static final RegistryObject<CreativeModeTab> ASCENDED_ARSENAL_TAB = CREATIVE_MODE_TABS.register("ascendedarsenal_tab",
            () -> CreativeModeTab.builder().m_257737_(() -> new ItemStack(ModItems.ELEMENTAL_CROWN.get()))
                    .m_257941_(Component.m_237115_("creativetab.ascendedarsenal_tab"))
                    .m_257501_((pParameters, pOutput) -> {
                        // Items appear in the order of these calls; items registered in ModItems
                        // but not listed here, such as the metal tools and the other ingots, are
                        // absent from this tab.
                        pOutput.m_246326_(ModItems.PICK_AN_UPGRADE.get());
                        pOutput.m_246326_(ModItems.SHADOW_REAPER.get());
                        pOutput.m_246326_(ModItems.DARKKNIGHT_BLADE.get());
                        pOutput.m_246326_(ModItems.FIRE_STAFF.get());
                        pOutput.m_246326_(ModItems.SAVAGE_CLAWS.get());
                        pOutput.m_246326_(ModItems.ELEMENTAL_CROWN.get());
                        pOutput.m_246326_(ModItems.RING_OF_FIRE.get());
                        pOutput.m_246326_(ModItems.RING_OF_ATLANTIS.get());
                        pOutput.m_246326_(ModItems.RING_OF_HASTE.get());
                        pOutput.m_246326_(ModItems.RING_OF_VITALITY.get());
                        pOutput.m_246326_(ModItems.RING_OF_STRENGTH.get());
                        pOutput.m_246326_(ModItems.FIRE_GEM.get());
                        pOutput.m_246326_(ModItems.AQUA_GEM.get());
                        pOutput.m_246326_(ModItems.TERRA_GEM.get());
                        pOutput.m_246326_(ModItems.SOUL_GEM.get());
                        pOutput.m_246326_(ModItems.STRENGTH_GEM.get());
                        pOutput.m_246326_(ModItems.DARKKNIGHT_STEEL_INGOT.get());
                    })
                    .m_257652_());

    public static void register(IEventBus eventBus) {
        CREATIVE_MODE_TABS.register(eventBus);
    }
}
