// Stand-in for Minecraft's Registry, for running the mod here.
package net.minecraft.core;

/** The type of a registry, named by a ResourceKey; entries live in ForgeRegistry. */
public interface Registry<T> {
}
