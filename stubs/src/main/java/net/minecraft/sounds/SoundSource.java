// Stand-in for Minecraft's SoundSource, for running the mod here.
package net.minecraft.sounds;

public enum SoundSource {
    /**
     * Only three of Minecraft's sound sources exist here.
     */
    BLOCKS, HOSTILE, PLAYERS
}
