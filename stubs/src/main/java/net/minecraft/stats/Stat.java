// Stand-in for Minecraft's Stat, for running the mod here.
package net.minecraft.stats;

/** A counted statistic: one type applied to one value, such as an item used. */
public class Stat<T> {
    private final StatType<T> type;
    private final T value;

    Stat(StatType<T> type, T value) {
        this.type = type;
        this.value = value;
    }

    public StatType<T> getType() {
        return type;
    }

    public T getValue() {
        return value;
    }
}
