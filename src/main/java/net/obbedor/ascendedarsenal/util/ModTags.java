/*
 * Creates block TagKeys in the ascendedarsenal namespace through one helper, so each constant's
 * path equals its argument; for example, NEEDS_IGNITIUM_TOOL is
 * ascendedarsenal:needs_ignitium_tool. The keys exist once Blocks is first loaded, and the blocks
 * they contain come from tag data rather than from this code.
 */
package net.obbedor.ascendedarsenal.util;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;

/**
 * The mod's block tags; each names the blocks that need one of the mod's tool tiers.
 */
public class ModTags {
    public static class Blocks {
        public static final TagKey<Block> NEEDS_TEST_TOOL = tag("needs_test_tool");
        public static final TagKey<Block> NEEDS_CELESTIUM_TOOL = tag("needs_celestium_tool");
        public static final TagKey<Block> NEEDS_IGNITIUM_TOOL = tag("needs_ignitium_tool");
        public static final TagKey<Block> NEEDS_AQUARINE_TOOL = tag("needs_aquarine_tool");
        public static final TagKey<Block> NEEDS_VOIDSTEEL_TOOL = tag("needs_voidsteel_tool");
        public static final TagKey<Block> NEEDS_VERDANTIUM_TOOL = tag("needs_verdantium_tool");

        private static TagKey<Block> tag(String name) {
            return BlockTags.create(new ResourceLocation("ascendedarsenal", name));
        }
    }
}
