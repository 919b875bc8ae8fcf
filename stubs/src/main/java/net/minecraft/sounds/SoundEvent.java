// Stand-in for Minecraft's SoundEvent, for running the mod here.
package net.minecraft.sounds;

public class SoundEvent {
}
