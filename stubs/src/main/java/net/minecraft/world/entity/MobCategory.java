// Stand-in for Minecraft's MobCategory, for running the mod here.
package net.minecraft.world.entity;

public enum MobCategory {
    /**
     * Minecraft has more categories than these four.
     */
    MONSTER, CREATURE, AMBIENT, MISC
}
