// Stand-in for Minecraft's TagKey, for running the mod here.
package net.minecraft.tags;

import net.minecraft.resources.ResourceLocation;

/** A tag of a registry; its members are kept by that registry (ForgeRegistry.tagMembers). */
public record TagKey<T>(ResourceLocation registry, ResourceLocation location) {
}
