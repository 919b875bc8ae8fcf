/*
 * At the end of each client tick, checks the switch-mode key binding. When that check passes while
 * the local player wears an ElementalCrownItem on the head, it sends a SwitchCrownModeC2SPacket to
 * the server.
 */
package net.obbedor.ascendedarsenal.event;

import net.obbedor.ascendedarsenal.item.custom.ElementalCrownItem;
import net.obbedor.ascendedarsenal.network.ModMessages;
import net.obbedor.ascendedarsenal.network.packet.SwitchCrownModeC2SPacket;
import net.obbedor.ascendedarsenal.util.KeyBindings;
import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Dist.CLIENT keeps this subscriber off dedicated servers, where the Minecraft client class it
 * uses does not exist.
 */
@Mod.EventBusSubscriber(modid = "ascendedarsenal", value = Dist.CLIENT)
public class ClientEvents {

    @SubscribeEvent
    public static void onKeyInput(TickEvent.ClientTickEvent event) {
        // Client tick events fire in both phases; acting only in END keeps the check to once per
        // tick.
        if (event.phase == TickEvent.Phase.END) {
            Minecraft minecraft = Minecraft.m_91087_();

            // No local player exists before a world is joined, so nothing is checked then.
            if (minecraft.f_91074_ == null) return;

            // Check switch mode key
            if (KeyBindings.SWITCH_MODE_KEY.m_90859_()) {
                ItemStack helmet = minecraft.f_91074_.m_6844_(EquipmentSlot.HEAD);

                if (helmet.m_41720_() instanceof ElementalCrownItem) {
                    // Send packet to server
                    ModMessages.sendToServer(new SwitchCrownModeC2SPacket());
                }
            }
        }
    }
}
