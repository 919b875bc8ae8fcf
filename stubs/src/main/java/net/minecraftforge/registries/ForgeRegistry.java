// Stand-in for Forge's ForgeRegistry, for running the mod here.
package net.minecraftforge.registries;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;

/** One registry: its entries by name, in registration order, and the members of its tags. */
public class ForgeRegistry<V> {
    private static final Map<ResourceLocation, ForgeRegistry<?>> REGISTRIES = new LinkedHashMap<>();

    private final ResourceLocation name;
    private final Map<ResourceLocation, V> entries = new LinkedHashMap<>();
    private final Map<V, ResourceLocation> keys = new IdentityHashMap<>();
    private final Map<TagKey<V>, Set<V>> tags = new HashMap<>();

    private ForgeRegistry(ResourceLocation name) {
        this.name = name;
    }

    @SuppressWarnings("unchecked")
    public static synchronized <V> ForgeRegistry<V> of(ResourceLocation name) {
        return (ForgeRegistry<V>) REGISTRIES.computeIfAbsent(name, ForgeRegistry::new);
    }

    public static synchronized List<ForgeRegistry<?>> all() {
        return List.copyOf(REGISTRIES.values());
    }

    public ResourceLocation getRegistryName() {
        return name;
    }

    public <T extends V> T register(ResourceLocation key, T value) {
        if (entries.containsKey(key)) throw new IllegalStateException("Duplicate " + name + " entry " + key);
        entries.put(key, value);
        keys.put(value, key);
        return value;
    }

    public V getValue(ResourceLocation key) {
        return entries.get(key);
    }

    public ResourceLocation getKey(V value) {
        return keys.get(value);
    }

    public Collection<V> getValues() {
        return entries.values();
    }

    /** The members of a tag, to be filled by whoever sets up the world. */
    public Set<V> tagMembers(TagKey<V> tag) {
        return tags.computeIfAbsent(tag, t -> new HashSet<>());
    }
}
