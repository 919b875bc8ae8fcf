// Stand-in for Minecraft's IntegerProperty, for running the mod here.
package net.minecraft.world.level.block.state.properties;

/** A block state property holding a number from min to max. */
public class IntegerProperty {
    public final String name;
    public final int min;
    public final int max;

    private IntegerProperty(String name, int min, int max) {
        this.name = name;
        this.min = min;
        this.max = max;
    }

    /**
     * No range check, unlike Minecraft.
     */
    public static IntegerProperty create(String name, int min, int max) {
        return new IntegerProperty(name, min, max);
    }
}
