/*
 * Builds the mod when Forge constructs it. The constructor takes the mod event bus, attaches the
 * registers for tabs, items, blocks, effects and entities to it, and then creates the packet
 * channel. ClientModEvents is subscribed on the mod bus only on the client, where it registers the
 * mode-switch key and renderers for the two projectile types.
 */
package net.obbedor.ascendedarsenal;

import net.obbedor.ascendedarsenal.block.ModBlocks;
import net.obbedor.ascendedarsenal.effect.ModEffects;
import net.obbedor.ascendedarsenal.entity.ModEntities;
import net.obbedor.ascendedarsenal.item.ModCreativeModeTabs;
import net.obbedor.ascendedarsenal.item.ModItems;
import net.obbedor.ascendedarsenal.network.ModMessages;
import net.obbedor.ascendedarsenal.util.KeyBindings;
import net.minecraft.client.renderer.entity.NoopRenderer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

/**
 * The mod's entry point, constructed by Forge; it hands every deferred register to the mod bus.
 */
@Mod(AscendedArsenal.MOD_ID)
public class AscendedArsenal {
    /**
     * ModEntities, ModArmorMaterials, ModMessages and ModTags write "ascendedarsenal" out
     * themselves rather than using this constant, so changing the id means changing each of them.
     */
    public static final String MOD_ID = "ascendedarsenal";

    public AscendedArsenal() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        ModCreativeModeTabs.register(modEventBus);
        ModItems.register(modEventBus);
        ModBlocks.register(modEventBus);
        ModEffects.register(modEventBus);
        ModEntities.register(modEventBus);

        // Runs here, during construction, so the channel exists before any key press can send on
        // it.
        ModMessages.register();
    }

    /**
     * Dist.CLIENT keeps these handlers off a dedicated server, where key mappings and entity
     * renderers do not exist.
     */
    @Mod.EventBusSubscriber(modid = MOD_ID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static class ClientModEvents {

        @SubscribeEvent
        public static void onKeyRegister(RegisterKeyMappingsEvent event) {
            event.register(KeyBindings.SWITCH_MODE_KEY);
        }

        /**
         * Neither projectile has a model of its own, so both get a renderer that draws nothing.
         */
        @SubscribeEvent
        public static void onRegisterRenderers(EntityRenderersEvent.RegisterRenderers event) {
            event.registerEntityRenderer(ModEntities.FIREBALL_PROJECTILE.get(), NoopRenderer::new);
            event.registerEntityRenderer(ModEntities.SHADOW_SCYTHE_PROJECTILE.get(), NoopRenderer::new);
        }
    }
}
