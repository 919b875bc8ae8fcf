package net.obbedor.ascendedarsenal.entity.custom;

import net.obbedor.ascendedarsenal.entity.ModEntities;
import net.obbedor.ascendedarsenal.item.custom.ShadowReaperItem;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.ThrowableProjectile;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

/**
 * Thrown scythe that teleports its thrower behind the first living entity it hits, and vanishes
 * after travelling 15 blocks.
 */
public class ShadowScytheEntity extends ThrowableProjectile {
    private static final double MAX_DISTANCE = 15.0;
    private Vec3 startPos;
    private final ItemStack sourceItem;

    public ShadowScytheEntity(EntityType<? extends ThrowableProjectile> type, Level level) {
        super(type, level);
        // Made from the type alone (a client's copy, or one loaded from a save), the scythe has no
        // position yet, so its range is measured from where it first ticks.
        this.startPos = null;
        // Without a thrower's stack, the empty stack makes the cooldown write below get skipped.
        this.sourceItem = ItemStack.f_41583_;
        this.m_20242_(true);
    }

    public ShadowScytheEntity(Level level, LivingEntity shooter, ItemStack sourceItem) {
        super(ModEntities.SHADOW_SCYTHE_PROJECTILE.get(), shooter, level);
        this.startPos = shooter.m_20182_();
        // Keep the thrown stack itself so the cooldown lands on the player's item
        this.sourceItem = sourceItem;
        this.m_20242_(true);
    }

    @Override
    protected void m_8097_() {
    }

    @Override
    public void m_8119_() {
        if (startPos == null) startPos = this.m_20182_();
        super.m_8119_();

        // Check if traveled too far
        if (this.m_20182_().m_82554_(startPos) > MAX_DISTANCE) {
            this.m_146870_();

            return;
        }

        // Add particles
        if (this.m_9236_().f_46443_) {
            for (int i = 0; i < 2; i++) {
                this.m_9236_().m_7106_(ParticleTypes.f_123762_,
                        this.m_20185_() + (this.f_19796_.m_188500_() - 0.5D) * 0.3D,
                        this.m_20186_() + (this.f_19796_.m_188500_() - 0.5D) * 0.3D,
                        this.m_20189_() + (this.f_19796_.m_188500_() - 0.5D) * 0.3D,
                        0, -0.05, 0);
            }

            // Add a trail
            this.m_9236_().m_7106_(ParticleTypes.f_123760_,
                    this.m_20185_(),
                    this.m_20186_(),
                    this.m_20189_(),
                    (this.f_19796_.m_188500_() - 0.5D) * 0.2,
                    (this.f_19796_.m_188500_() - 0.5D) * 0.2,
                    (this.f_19796_.m_188500_() - 0.5D) * 0.2);
        }
    }

    @Override
    protected void m_5790_(EntityHitResult result) {
        super.m_5790_(result);

        // Only living targets on the server trigger the effect; a non-living hit still reaches
        // super and leaves the scythe alive.
        if (!this.m_9236_().f_46443_ && result.m_82443_() instanceof LivingEntity target) {
            // Get the player who threw the scythe
            if (this.m_19749_() instanceof Player player) {
                // Calculate position behind target
                Vec3 targetPos = target.m_20182_();
                Vec3 lookVec = target.m_20154_();
                // Steps two blocks against the target's look direction; for a target looking along
                // +X at x=10, this gives x=8.
                Vec3 behindTarget = targetPos.m_82546_(lookVec.m_82490_(2.0));

                // Use the target's Y coordinate
                behindTarget = new Vec3(
                        behindTarget.f_82479_,
                        target.m_20186_(),
                        behindTarget.f_82481_
                );

                // Add particles at start position
                for (int i = 0; i < 20; i++) {
                    // These run on the server, so they are sent to the clients: a count of 0 sends
                    // one particle with the given motion.
                    ((ServerLevel) this.m_9236_()).m_8767_(ParticleTypes.f_123760_,
                            player.m_20185_() + (this.f_19796_.m_188500_() - 0.5D),
                            player.m_20186_() + this.f_19796_.m_188500_() * 2.0D,
                            player.m_20189_() + (this.f_19796_.m_188500_() - 0.5D), 0,
                            (this.f_19796_.m_188500_() - 0.5D) * 0.5,
                            this.f_19796_.m_188500_() * 0.5,
                            (this.f_19796_.m_188500_() - 0.5D) * 0.5, 1.0D);
                }

                // Teleport behind the target and face its direction
                player.m_6021_(behindTarget.f_82479_, behindTarget.f_82480_, behindTarget.f_82481_);
                // Only yaw is copied, so after the teleport the player faces the way the target
                // faces; pitch is left alone.
                player.m_146922_(target.m_146908_());

                // Add particles at end position
                for (int i = 0; i < 20; i++) {
                    ((ServerLevel) this.m_9236_()).m_8767_(ParticleTypes.f_123760_,
                            behindTarget.f_82479_ + (this.f_19796_.m_188500_() - 0.5D),
                            behindTarget.f_82480_ + this.f_19796_.m_188500_() * 2.0D,
                            behindTarget.f_82481_ + (this.f_19796_.m_188500_() - 0.5D), 0,
                            (this.f_19796_.m_188500_() - 0.5D) * 0.5,
                            this.f_19796_.m_188500_() * 0.5,
                            (this.f_19796_.m_188500_() - 0.5D) * 0.5, 1.0D);
                }

                // Play teleport sound
                this.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                        SoundEvents.f_11852_, SoundSource.PLAYERS, 1.0F, 1.0F);

                // Apply cooldown to the source item stack when teleport occurs
                if (!sourceItem.m_41619_()) {
                    // The cooldown is stored as the absolute game time it ends, on the exact stack
                    // that was thrown.
                    sourceItem.m_41784_().m_128356_(ShadowReaperItem.getCooldownKey(),
                            this.m_9236_().m_46467_() + ShadowReaperItem.getHitCooldown());
                }
            }

            // Remove the scythe
            this.m_146870_();
        }
    }
}
