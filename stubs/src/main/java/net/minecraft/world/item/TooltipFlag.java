// Stand-in for Minecraft's TooltipFlag, for running the mod here.
package net.minecraft.world.item;

public interface TooltipFlag {
    TooltipFlag NORMAL = () -> false;

    boolean isAdvanced();
}
