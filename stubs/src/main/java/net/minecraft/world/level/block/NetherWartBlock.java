// Stand-in for Minecraft's NetherWartBlock, for running the mod here.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.properties.IntegerProperty;

public class NetherWartBlock extends Block {
    /**
     * Never ages here; vanilla wart grows on random ticks.
     */
    public static final IntegerProperty f_54967_ = IntegerProperty.create("age", 0, 3);

    public NetherWartBlock(Properties properties) {
        super(properties);
        registerDefaultState(m_49966_().setValue(f_54967_, 0));
    }
}
