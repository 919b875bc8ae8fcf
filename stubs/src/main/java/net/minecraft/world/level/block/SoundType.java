// Stand-in for Minecraft's SoundType, for running the mod here.
package net.minecraft.world.level.block;

public class SoundType {
    public static final SoundType f_56744_ = new SoundType();
    public static final SoundType f_56749_ = new SoundType();
}
