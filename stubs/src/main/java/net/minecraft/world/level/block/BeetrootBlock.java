// Stand-in for Minecraft's BeetrootBlock, for running the mod here.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.properties.IntegerProperty;

/**
 * Bone meal growth lacks Minecraft's divide-by-three.
 */
public class BeetrootBlock extends CropBlock {
    public static final IntegerProperty f_49657_ = IntegerProperty.create("age", 0, 3);

    public BeetrootBlock(Properties properties) {
        super(properties);
    }

    @Override
    protected IntegerProperty getAgeProperty() {
        return f_49657_;
    }
}
