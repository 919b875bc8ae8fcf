// Stand-in for Minecraft's Tier, for running the mod here.
package net.minecraft.world.item;

import net.minecraft.tags.TagKey;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.block.Block;

public interface Tier {
    int m_6609_();

    float m_6624_();

    float m_6631_();

    int m_6604_();

    int m_6601_();

    Ingredient m_6282_();

    /** Forge: the tag of blocks that need at least this tier. */
    default TagKey<Block> getTag() {
        return null;
    }
}
