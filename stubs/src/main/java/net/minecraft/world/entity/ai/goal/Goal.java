// Stand-in for Minecraft's Goal, for running the mod here.
package net.minecraft.world.entity.ai.goal;

public abstract class Goal {
}
