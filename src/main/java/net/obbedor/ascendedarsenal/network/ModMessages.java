/*
 * Keeps one static SimpleChannel named ascendedarsenal:messages and forwards outgoing messages to
 * it. Each side accepts the channel only when the peer reports the same version string. The only
 * message, SwitchCrownModeC2SPacket, takes id 0, with its toBytes, buffer constructor and handle
 * used as encoder, decoder and handler.
 */
package net.obbedor.ascendedarsenal.network;

import net.obbedor.ascendedarsenal.network.packet.SwitchCrownModeC2SPacket;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

/**
 * The mod's packet channel; register() must run once, during mod construction, before any send.
 */
public class ModMessages {
    private static final String PROTOCOL_VERSION = "1";
    /**
     * Null until register runs, so calling sendToServer before then throws NullPointerException.
     */
    private static SimpleChannel INSTANCE;

    public static void register() {
        INSTANCE = NetworkRegistry.newSimpleChannel(new ResourceLocation("ascendedarsenal", "messages"),
                () -> PROTOCOL_VERSION, PROTOCOL_VERSION::equals, PROTOCOL_VERSION::equals);

        INSTANCE.registerMessage(0, SwitchCrownModeC2SPacket.class, SwitchCrownModeC2SPacket::toBytes,
                SwitchCrownModeC2SPacket::new, SwitchCrownModeC2SPacket::handle);
    }

    public static <MSG> void sendToServer(MSG message) {
        INSTANCE.sendToServer(message);
    }
}
