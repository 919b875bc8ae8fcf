/*
 * Subscribes to entity attribute creation on the mod bus, but the handler adds nothing, so no
 * entity attributes are registered here.
 */
package net.obbedor.ascendedarsenal.event;

import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "ascendedarsenal", bus = Mod.EventBusSubscriber.Bus.MOD)
public class ModEventBusEvents {

    @SubscribeEvent
    public static void registerAttributes(EntityAttributeCreationEvent event) {
    }
}
