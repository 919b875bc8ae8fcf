// Stand-in for Minecraft's ProjectileUtil, for running the mod here.
package net.minecraft.world.entity.projectile;

import java.util.Optional;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public class ProjectileUtil {
    /**
     * What the projectile meets on this tick's move: the nearest entity whose box (grown by 0.3)
     * the path crosses and the filter accepts, else the first block that is not air, else a miss.
     */
    public static HitResult m_278158_(Entity projectile, Predicate<Entity> filter) {
        Vec3 from = projectile.m_20182_();
        Vec3 motion = projectile.m_20184_();
        Vec3 to = from.m_82549_(motion);
        Entity nearest = null;
        Vec3 nearestHit = null;
        for (Entity entity : projectile.m_9236_().m_6443_(Entity.class, new AABB(from, to).m_82400_(2.0),
                entity -> entity != projectile && filter.test(entity))) {
            Optional<Vec3> hit = entity.m_20191_().m_82400_(0.3).m_82371_(from, to);
            if (hit.isPresent() && (nearestHit == null || hit.get().m_82554_(from) < nearestHit.m_82554_(from))) {
                nearest = entity;
                nearestHit = hit.get();
            }
        }
        // Entities win even behind a block here, whereas Minecraft checks blocks first and only
        // hits entities before the block.
        if (nearest != null) return new EntityHitResult(nearest, nearestHit);
        Direction face = Direction.getNearest(-motion.f_82479_, -motion.f_82480_, -motion.f_82481_);
        BlockPos block = projectile.m_9236_().firstBlockOnPath(from, to);
        if (block != null) return new BlockHitResult(to, face, block, false);
        return BlockHitResult.miss(to, face, BlockPos.containing(to.f_82479_, to.f_82480_, to.f_82481_));
    }
}
