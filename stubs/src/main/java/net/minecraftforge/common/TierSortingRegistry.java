// Stand-in for Forge's TierSortingRegistry, for running the mod here.
package net.minecraftforge.common;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.Tiers;

/** Keeps every tool tier in order of strength, vanilla ones first, with each registered tier's name. */
public class TierSortingRegistry {
    private static final List<Tier> SORTED = new ArrayList<>(List.of(
            Tiers.WOOD, Tiers.GOLD, Tiers.STONE, Tiers.IRON, Tiers.DIAMOND, Tiers.NETHERITE));
    private static final Map<Tier, ResourceLocation> NAMES = new IdentityHashMap<>();

    static {
        for (Tiers tier : Tiers.values()) {
            NAMES.put(tier, new ResourceLocation(tier.name().toLowerCase()));
        }
    }

    /**
     * Places the tier after every tier in {@code after} and before every tier in {@code before};
     * among tiers placed after the same ones, registration order is kept.
     */
    public static synchronized Tier registerTier(Tier tier, ResourceLocation name, List<Object> after, List<Object> before) {
        if (NAMES.containsValue(name)) throw new IllegalStateException("Duplicate tier name " + name);
        int limit = SORTED.size();
        for (Object other : before) {
            limit = Math.min(limit, SORTED.indexOf(other));
        }
        int index = 0;
        for (Object other : after) {
            index = Math.max(index, SORTED.indexOf(other) + 1);
        }
        while (index < limit && !(SORTED.get(index) instanceof Tiers)) {
            index++;
        }
        if (index > limit) throw new IllegalStateException("Tier " + name + " can't be placed");
        SORTED.add(index, tier);
        NAMES.put(tier, name);
        return tier;
    }

    public static synchronized List<Tier> getSortedTiers() {
        return List.copyOf(SORTED);
    }

    public static synchronized ResourceLocation getName(Tier tier) {
        return NAMES.get(tier);
    }
}
