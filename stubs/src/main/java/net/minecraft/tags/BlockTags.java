// Stand-in for Minecraft's BlockTags, for running the mod here.
package net.minecraft.tags;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;

public class BlockTags {
    public static final TagKey<Block> f_144284_ = create(new ResourceLocation("needs_diamond_tool"));
    public static final TagKey<Block> f_144285_ = create(new ResourceLocation("needs_iron_tool"));
    public static final TagKey<Block> MINEABLE_WITH_AXE = create(new ResourceLocation("mineable/axe"));
    public static final TagKey<Block> MINEABLE_WITH_HOE = create(new ResourceLocation("mineable/hoe"));
    public static final TagKey<Block> MINEABLE_WITH_PICKAXE = create(new ResourceLocation("mineable/pickaxe"));
    public static final TagKey<Block> MINEABLE_WITH_SHOVEL = create(new ResourceLocation("mineable/shovel"));

    public static TagKey<Block> create(ResourceLocation name) {
        return new TagKey<>(new ResourceLocation("block"), name);
    }
}
