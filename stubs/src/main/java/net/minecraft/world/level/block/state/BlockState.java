// Stand-in for Minecraft's BlockState, for running the mod here.
package net.minecraft.world.level.block.state;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraftforge.registries.ForgeRegistries;

/** A block with the values of its properties. */
public class BlockState {
    private final Block block;
    private final Map<IntegerProperty, Integer> values;

    public BlockState(Block block, Map<IntegerProperty, Integer> values) {
        this.block = block;
        this.values = Map.copyOf(values);
    }

    public Block m_60734_() {
        return block;
    }

    public boolean m_60713_(Block other) {
        return block == other;
    }

    public boolean is(TagKey<Block> tag) {
        return ForgeRegistries.BLOCKS.tagMembers(tag).contains(block);
    }

    public boolean m_60795_() {
        return block == Blocks.AIR;
    }

    public float m_60800_(BlockGetter level, BlockPos pos) {
        return block.getDestroyTime();
    }

    public boolean m_60834_() {
        return block.requiresCorrectToolForDrops();
    }

    public int m_61143_(IntegerProperty property) {
        Integer value = values.get(property);
        if (value == null) throw new IllegalArgumentException("No property " + property.name + " on " + block);
        return value;
    }

    /**
     * Minecraft returns a shared, pre-built state and throws for a property the block lacks; this
     * stub builds a new state and adds any missing property.
     */
    public BlockState setValue(IntegerProperty property, int value) {
        if (value < property.min || value > property.max) throw new IllegalArgumentException(property.name + " " + value);
        Map<IntegerProperty, Integer> changed = new HashMap<>(values);
        changed.put(property, value);
        return new BlockState(block, changed);
    }

    /**
     * Minecraft compares states by identity; here states with the same block and values are equal.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof BlockState other && block == other.block && values.equals(other.values);
    }

    @Override
    public int hashCode() {
        return block.hashCode() * 31 + values.hashCode();
    }

    @Override
    public String toString() {
        return block + values.toString();
    }
}
