// Stand-in for Minecraft's EntityTypeTags, for running the mod here.
package net.minecraft.tags;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;

public class EntityTypeTags {
    public static final TagKey<EntityType<?>> f_13121_ =
            new TagKey<>(new ResourceLocation("entity_type"), new ResourceLocation("raiders"));
}
