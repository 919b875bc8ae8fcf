// Stand-in for Minecraft's CocoaBlock, for running the mod here.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

/** Cocoa grows one age per bone meal, up to 2. */
public class CocoaBlock extends Block implements BonemealableBlock {
    public static final IntegerProperty f_51736_ = IntegerProperty.create("age", 0, 2);

    public CocoaBlock(Properties properties) {
        super(properties);
        // Has only the age; Minecraft's cocoa also has a facing and must sit on a jungle log.
        registerDefaultState(m_49966_().setValue(f_51736_, 0));
    }

    @Override
    public boolean m_7370_(LevelReader level, BlockPos pos, BlockState state, boolean isClient) {
        return state.m_61143_(f_51736_) < 2;
    }

    @Override
    public boolean m_214167_(Level level, RandomSource random, BlockPos pos, BlockState state) {
        return true;
    }

    @Override
    public void m_214148_(ServerLevel level, RandomSource random, BlockPos pos, BlockState state) {
        level.m_7731_(pos, state.setValue(f_51736_, state.m_61143_(f_51736_) + 1), 2);
    }
}
