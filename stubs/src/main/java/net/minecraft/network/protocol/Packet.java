// Stand-in for Minecraft's Packet, for running the mod here.
package net.minecraft.network.protocol;

/** A packet for listeners of type T; nothing is sent over a network here. */
public class Packet<T> {
}
