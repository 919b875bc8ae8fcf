// Stand-in for Minecraft's UseAnim, for running the mod here.
package net.minecraft.world.item;

public enum UseAnim {
    /**
     * Only two of vanilla's use animations; EAT, BLOCK and the others are absent.
     */
    NONE, BOW
}
