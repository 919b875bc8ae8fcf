// Stand-in for Minecraft's RegistryAccess, for running the mod here.
package net.minecraft.core;

/** Access to a level's registries; the registries are ForgeRegistry's here. */
public interface RegistryAccess {
}
