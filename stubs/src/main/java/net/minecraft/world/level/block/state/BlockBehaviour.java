// Stand-in for Minecraft's BlockBehaviour, for running the mod here.
package net.minecraft.world.level.block.state;

import java.util.function.ToIntFunction;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

/** A block's behaviour, with the defaults of a plain full block. */
public abstract class BlockBehaviour {
    protected final Properties properties;

    protected BlockBehaviour(Properties properties) {
        this.properties = properties;
    }

    public float getDestroyTime() {
        return properties.destroyTime;
    }

    public boolean requiresCorrectToolForDrops() {
        return properties.requiresCorrectToolForDrops;
    }

    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand,
                                     BlockHitResult hit) {
        return InteractionResult.PASS;
    }

    public RenderShape m_7514_(BlockState state) {
        return RenderShape.MODEL;
    }

    public VoxelShape m_5909_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return Shapes.block();
    }

    public float m_7749_(BlockState state, BlockGetter level, BlockPos pos) {
        return 0.2F;
    }

    public boolean m_7420_(BlockState state, BlockGetter level, BlockPos pos) {
        return false;
    }

    public interface StatePredicate {
        boolean test(BlockState state, BlockGetter level, BlockPos pos);
    }

    public interface StateArgumentPredicate<A> {
        boolean test(BlockState state, BlockGetter level, BlockPos pos, A argument);
    }

    /** A block's properties; only the destroy time and the need of a tool are read here. */
    public static class Properties {
        private float destroyTime;
        private boolean requiresCorrectToolForDrops;

        public static Properties m_284310_() {
            return new Properties();
        }

        /**
         * The explosion resistance argument is dropped and only the destroy time is kept, unlike
         * Minecraft, which stores both.
         */
        public Properties m_60913_(float destroyTime, float explosionResistance) {
            this.destroyTime = destroyTime;
            return this;
        }

        /**
         * This setter, and each other setter below except m_60999_, ignores its argument and
         * returns the properties unchanged, whereas each of Minecraft's setters records a setting.
         */
        public Properties m_222994_() {
            return this;
        }

        public Properties m_60955_() {
            return this;
        }

        public Properties m_60999_() {
            requiresCorrectToolForDrops = true;
            return this;
        }

        public Properties m_60922_(StateArgumentPredicate<net.minecraft.world.entity.EntityType<?>> isValidSpawn) {
            return this;
        }

        public Properties m_60924_(StatePredicate isRedstoneConductor) {
            return this;
        }

        public Properties m_60960_(StatePredicate isSuffocating) {
            return this;
        }

        public Properties m_60971_(StatePredicate isViewBlocking) {
            return this;
        }

        public Properties m_60918_(net.minecraft.world.level.block.SoundType soundType) {
            return this;
        }

        public Properties m_60953_(ToIntFunction<BlockState> lightEmission) {
            return this;
        }
    }
}
