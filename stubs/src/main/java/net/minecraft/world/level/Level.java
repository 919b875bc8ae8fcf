// Stand-in for Minecraft's Level, for running the mod here.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/**
 * A world, client or server side: block states by position (air elsewhere), block entities,
 * entities, game and day time, a recipe manager and damage sources.
 */
public class Level implements LevelReader {
    public final boolean f_46443_;
    public RandomSource f_46441_ = new RandomSource(0L);
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    private final List<Entity> entities = new ArrayList<>();
    private final RecipeManager recipeManager = new RecipeManager();
    private final DamageSources damageSources = new DamageSources();
    private final RegistryAccess registryAccess = new RegistryAccess() {
    };
    private long gameTime;
    private long dayTime;

    public Level(boolean clientSide) {
        this.f_46443_ = clientSide;
    }

    public boolean m_5776_() {
        return f_46443_;
    }

    public RandomSource m_213780_() {
        return f_46441_;
    }

    public long m_46467_() {
        return gameTime;
    }

    public long m_46468_() {
        return dayTime;
    }

    public void setDayTime(long dayTime) {
        this.dayTime = dayTime;
    }

    public MinecraftServer m_7654_() {
        return null;
    }

    public RecipeManager m_7465_() {
        return recipeManager;
    }

    public RegistryAccess m_9598_() {
        return registryAccess;
    }

    public DamageSources m_269111_() {
        return damageSources;
    }

    @Override
    public BlockState m_8055_(BlockPos pos) {
        return blocks.getOrDefault(pos, Blocks.AIR.m_49966_());
    }

    /** Sets the block; the block entity of a block that changes goes with it. */
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        // Flags are ignored and the result is always true; vanilla returns false for an unchanged
        // state or out of bounds.
        if (m_8055_(pos).m_60734_() != state.m_60734_()) blockEntities.remove(pos);
        if (state.m_60795_()) blocks.remove(pos);
        else blocks.put(pos, state);
        return true;
    }

    /** Removes the block, dropping its own item when asked; false if there was only air. */
    public boolean m_46961_(BlockPos pos, boolean drop) {
        BlockState state = m_8055_(pos);
        if (state.m_60795_()) return false;
        // Drops the block's own item only, so stone gives stone here; vanilla rolls the loot
        // table, giving cobblestone.
        Item item = state.m_60734_().m_5456_();
        if (drop && item != Items.AIR) {
            m_7967_(new ItemEntity(this, pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5, new ItemStack(item)));
        }
        return m_7731_(pos, Blocks.AIR.m_49966_(), 3);
    }

    @Override
    public BlockEntity m_7702_(BlockPos pos) {
        return blockEntities.get(pos);
    }

    public void setBlockEntity(BlockEntity blockEntity) {
        blockEntities.put(blockEntity.getBlockPos(), blockEntity);
    }

    /** The first block that is not air on the segment, sampled every twentieth of a block; null if none. */
    public BlockPos firstBlockOnPath(Vec3 from, Vec3 to) {
        int steps = Math.max(1, (int) Math.ceil(from.m_82554_(to) * 20));
        for (int i = 0; i <= steps; i++) {
            Vec3 point = from.m_165921_(to, (double) i / steps);
            BlockPos pos = BlockPos.containing(point.f_82479_, point.f_82480_, point.f_82481_);
            if (!m_8055_(pos).m_60795_()) return pos;
        }
        return null;
    }

    public boolean m_7967_(Entity entity) {
        entities.add(entity);
        return true;
    }

    /** The entities in the level that are not removed. */
    public List<Entity> getEntities() {
        return entities.stream().filter(entity -> !entity.isRemoved()).toList();
    }

    /** The entities of a class in the level whose boxes meet the box and that pass the filter. */
    public <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> filter) {
        List<T> found = new ArrayList<>();
        for (Entity entity : List.copyOf(entities)) {
            if (type.isInstance(entity) && !entity.isRemoved() && entity.m_20191_().intersects(box)
                    && filter.test(type.cast(entity))) {
                found.add(type.cast(entity));
            }
        }
        return found;
    }

    /**
     * Particles and sounds do nothing in this stub; vanilla shows or plays them.
     */
    public void m_7106_(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) {
    }

    public void m_6263_(Player player, double x, double y, double z, SoundEvent sound, SoundSource source,
                        float volume, float pitch) {
    }

    public void m_5594_(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
    }

    /** One tick: both times advance, then every entity still present ticks; removed ones leave. */
    public void tick() {
        gameTime++;
        dayTime++;
        for (Entity entity : List.copyOf(entities)) {
            if (!entity.isRemoved()) {
                entity.f_19797_++;
                entity.m_8119_();
            }
        }
        entities.removeIf(Entity::isRemoved);
    }
}
