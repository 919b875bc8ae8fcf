// Stand-in for Minecraft's MobEffectCategory, for running the mod here.
package net.minecraft.world.effect;

public enum MobEffectCategory {
    BENEFICIAL, HARMFUL, NEUTRAL
}
