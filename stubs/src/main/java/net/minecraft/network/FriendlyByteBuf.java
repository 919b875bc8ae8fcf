// Stand-in for Minecraft's FriendlyByteBuf, for running the mod here.
package net.minecraft.network;

import java.util.ArrayDeque;

/** A buffer of bytes, written at the end and read from the front. */
public class FriendlyByteBuf {
    private final ArrayDeque<Byte> bytes = new ArrayDeque<>();

    public FriendlyByteBuf writeByte(int value) {
        bytes.addLast((byte) value);
        return this;
    }

    public byte readByte() {
        // Reading past the end throws NoSuchElementException here; Netty throws
        // IndexOutOfBoundsException.
        return bytes.removeFirst();
    }
}
