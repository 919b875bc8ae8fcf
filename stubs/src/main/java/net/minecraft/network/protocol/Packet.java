// Stand-in for Minecraft's Packet, for running the mod here.
package net.minecraft.network.protocol;

/** A packet for listeners of type T; nothing is sent over a network here, so it only holds its payload. */
public class Packet<T> {
    private final Object payload;

    public Packet(Object payload) {
        this.payload = payload;
    }

    public Object payload() {
        return payload;
    }
}
