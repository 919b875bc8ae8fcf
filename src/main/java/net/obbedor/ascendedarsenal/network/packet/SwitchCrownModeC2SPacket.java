package net.obbedor.ascendedarsenal.network.packet;

import java.util.function.Supplier;

import net.obbedor.ascendedarsenal.item.custom.ElementalCrownItem;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.NetworkEvent;

/**
 * Sent by the client when the switch-mode key is pressed; it carries no data, since the server
 * reads the crown from the sender's head slot itself.
 */
public class SwitchCrownModeC2SPacket {

    public SwitchCrownModeC2SPacket() {
    }

    /**
     * Reads nothing because toBytes writes nothing; the two must change together.
     */
    public SwitchCrownModeC2SPacket(FriendlyByteBuf buf) {
    }

    public void toBytes(FriendlyByteBuf buf) {
    }

    public void handle(Supplier<NetworkEvent.Context> supplier) {
        NetworkEvent.Context context = supplier.get();
        // The work is queued, not run here; ElementalCrownTest sees the mode change only after a
        // server tick.
        context.enqueueWork(() -> {
            ServerPlayer player = context.getSender();
            ItemStack helmet = player.m_6844_(EquipmentSlot.HEAD);
            // A sender without a crown on the head is ignored, since the packet carries nothing
            // else to act on.
            if (helmet.m_41720_() instanceof ElementalCrownItem) {
                ElementalCrownItem.cycleMode(helmet, player);
            }
        });
        // Marked handled at once, before the queued work has run.
        context.setPacketHandled(true);
    }
}
