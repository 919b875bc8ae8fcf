// Stand-in for Minecraft's CropBlock, for running the mod here.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

/** A crop that grows through its ages; bone meal adds two to five. */
public class CropBlock extends Block implements BonemealableBlock {
    public static final IntegerProperty AGE = IntegerProperty.create("age", 0, 7);

    /**
     * Never grows by itself and needs no farmland here; Minecraft crops also grow on random ticks
     * and must stand on farmland.
     */
    public CropBlock(Properties properties) {
        super(properties);
        registerDefaultState(m_49966_().setValue(getAgeProperty(), 0));
    }

    protected IntegerProperty getAgeProperty() {
        return AGE;
    }

    public boolean m_52307_(BlockState state) {
        return state.m_61143_(getAgeProperty()) >= getAgeProperty().max;
    }

    @Override
    public boolean m_7370_(LevelReader level, BlockPos pos, BlockState state, boolean isClient) {
        return !m_52307_(state);
    }

    @Override
    public boolean m_214167_(Level level, RandomSource random, BlockPos pos, BlockState state) {
        return true;
    }

    @Override
    public void m_214148_(ServerLevel level, RandomSource random, BlockPos pos, BlockState state) {
        int age = Math.min(state.m_61143_(getAgeProperty()) + 2 + random.m_188503_(4), getAgeProperty().max);
        level.m_7731_(pos, state.setValue(getAgeProperty(), age), 2);
    }
}
