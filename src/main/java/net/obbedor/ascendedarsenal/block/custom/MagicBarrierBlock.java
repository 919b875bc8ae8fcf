/*
 * Block behind the magic barrier. It overrides several state queries with fixed answers, whatever
 * the state or position: a model render shape, an empty voxel shape, the value 1.0F and true. Its
 * random callback now and then spawns one particle somewhere inside the block's cell, with a small
 * random velocity.
 */
package net.obbedor.ascendedarsenal.block.custom;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class MagicBarrierBlock extends Block {

    public MagicBarrierBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public RenderShape m_7514_(BlockState state) {
        return RenderShape.MODEL;
    }

    @Override
    public VoxelShape m_5909_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        // Shapes.m_83040_ gives the shared empty shape, so this query reports no volume at any
        // position.
        return Shapes.m_83040_();
    }

    @Override
    public float m_7749_(BlockState state, BlockGetter level, BlockPos pos) {
        return 1.0F;
    }

    @Override
    public boolean m_7420_(BlockState state, BlockGetter level, BlockPos pos) {
        return true;
    }

    @Override
    public void m_214162_(BlockState state, Level level, BlockPos pos, RandomSource random) {
        // m_188503_(3) draws 0, 1 or 2, so roughly one call in three spawns a particle.
        if (random.m_188503_(3) == 0) {
            // Each coordinate adds a draw in [0, 1) to the block corner, so the particle stays
            // inside the one-block cell. For example, pos x 10 with a draw of 0.25 gives 10.25.
            double x = pos.m_123341_() + random.m_188500_();
            double y = pos.m_123342_() + random.m_188500_();
            double z = pos.m_123343_() + random.m_188500_();
            // Each velocity component is (draw - 0.5) * 0.1, which lies in [-0.05, 0.05). A draw
            // of 0.9 gives 0.04.
            level.m_7106_(ParticleTypes.f_123809_, x, y, z,
                    (random.m_188500_() - 0.5) * 0.1,
                    (random.m_188500_() - 0.5) * 0.1,
                    (random.m_188500_() - 0.5) * 0.1);
        }
    }
}
