// Stand-in for Forge's SimpleChannel, for running the mod here.
package net.minecraftforge.network.simple;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

/**
 * Delivers messages in-process: each is encoded into a buffer, decoded again and handled with the
 * ServerPlayer connected for the local player as its sender.
 */
public class SimpleChannel {
    private record Message<M>(int index, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
                              BiConsumer<M, Supplier<NetworkEvent.Context>> consumer) {
    }

    private final Map<Class<?>, Message<?>> messages = new HashMap<>();

    public <M> void registerMessage(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder,
                                    Function<FriendlyByteBuf, M> decoder,
                                    BiConsumer<M, Supplier<NetworkEvent.Context>> consumer) {
        messages.put(type, new Message<>(index, encoder, decoder, consumer));
    }

    @SuppressWarnings("unchecked")
    public <M> void sendToServer(M message) {
        Message<M> registered = (Message<M>) messages.get(message.getClass());
        if (registered == null) throw new IllegalArgumentException("Unregistered message " + message.getClass());
        FriendlyByteBuf buffer = new FriendlyByteBuf();
        buffer.writeByte(registered.index());
        registered.encoder().accept(message, buffer);
        buffer.readByte();
        M received = registered.decoder().apply(buffer);
        NetworkEvent.Context context = new NetworkEvent.Context(Minecraft.m_91087_().connectedPlayer);
        // The handler runs synchronously on the caller's thread before sendToServer returns, while
        // Forge hands the packet to the connection and handles it later on the server's network
        // thread.
        registered.consumer().accept(received, () -> context);
    }
}
