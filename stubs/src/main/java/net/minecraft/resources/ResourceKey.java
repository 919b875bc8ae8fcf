// Stand-in for Minecraft's ResourceKey, for running the mod here.
package net.minecraft.resources;

import net.minecraft.core.Registry;

/** Names a registry; only registry keys are used here. */
public class ResourceKey<T> {
    private final ResourceLocation location;

    private ResourceKey(ResourceLocation location) {
        this.location = location;
    }

    public static <T> ResourceKey<Registry<T>> createRegistryKey(ResourceLocation location) {
        // A new key each call, so two keys for one name are not equal; Minecraft interns them.
        return new ResourceKey<>(location);
    }

    public ResourceLocation location() {
        return location;
    }
}
