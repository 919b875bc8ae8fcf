// Stand-in for Minecraft's Stat, for running the mod here.
package net.minecraft.stats;

/** A counted statistic: one type applied to one value, such as an item used. */
public class Stat<T> {
    Stat() {
    }
}
