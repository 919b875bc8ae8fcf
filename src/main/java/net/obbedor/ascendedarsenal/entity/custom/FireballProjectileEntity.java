/*
 * A projectile that ignores gravity, flies straight on its own velocity and bursts on impact. Each
 * tick it shows flame particles on the client and asks ProjectileUtil for a hit along its motion.
 * It hands any hit to the entity or block handler, then moves, and removes itself once its age
 * passes 200. Either handler ends in explode(), which runs only on the server. It hurts nearby
 * living entities other than the owner, with damage that falls off with distance, and then removes
 * the projectile.
 */
package net.obbedor.ascendedarsenal.entity.custom;

import java.util.List;

import net.obbedor.ascendedarsenal.entity.ModEntities;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.entity.projectile.ProjectileUtil;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkHooks;

public class FireballProjectileEntity extends Projectile {
    /**
     * Fixed damage to the entity struck directly, dealt before any explosion damage.
     */
    private static final float DAMAGE = 6.0f;
    /**
     * Used twice: to grow the bounding box that gathers candidates, and as the distance cutoff for
     * damage.
     */
    private static final float EXPLOSION_RADIUS = 3.0f;
    /**
     * Area damage at distance zero; it drops linearly to nothing at EXPLOSION_RADIUS.
     */
    private static final float AREA_DAMAGE = 4.0f;

    public FireballProjectileEntity(EntityType<? extends FireballProjectileEntity> entityType, Level level) {
        super(entityType, level);
        this.m_20242_(true); // Fireballs don't fall
    }

    /**
     * Passes the shooter to the base class and starts at the shooter's coordinates, with the
     * vertical one lowered by 0.1; this constructor sets no velocity, and the tick loop moves by
     * whatever velocity is present.
     */
    public FireballProjectileEntity(Level level, LivingEntity shooter) {
        super(ModEntities.FIREBALL_PROJECTILE.get(), level);
        this.m_5602_(shooter);
        this.m_6034_(shooter.m_20185_(), shooter.m_20188_() - 0.1D, shooter.m_20189_());
        this.m_20242_(true);
    }

    @Override
    protected void m_8097_() {
        // No extra data to sync for fireball
    }

    @Override
    public void m_8119_() {
        super.m_8119_();

        // Flame particles on client
        if (this.m_9236_().f_46443_) {
            for (int i = 0; i < 2; i++) {
                this.m_9236_().m_7106_(ParticleTypes.f_123744_,
                        this.m_20185_() + (this.f_19796_.m_188500_() - 0.5D) * 0.3D,
                        this.m_20186_() + (this.f_19796_.m_188500_() - 0.5D) * 0.3D,
                        this.m_20189_() + (this.f_19796_.m_188500_() - 0.5D) * 0.3D,
                        0, 0, 0);
            }
        }

        // Check for collisions along the movement
        HitResult hitResult = ProjectileUtil.m_278158_(this, this::m_5603_);
        // The hit is handled before the move below, so it is acted on at the position from before
        // this tick's step.
        if (hitResult.m_6662_() != HitResult.Type.MISS) {
            this.m_6532_(hitResult);
        }

        // Move the projectile
        Vec3 movement = this.m_20184_();
        // Moves by adding the velocity directly; nothing here slows or bends the path, so the
        // launch speed holds until impact or expiry.
        this.m_6034_(this.m_20185_() + movement.f_82479_, this.m_20186_() + movement.f_82480_, this.m_20189_() + movement.f_82481_);

        // Remove after 200 ticks (10 seconds)
        if (this.f_19797_ > 200) {
            this.m_146870_();
        }
    }

    @Override
    protected void m_5790_(EntityHitResult result) {
        super.m_5790_(result);

        if (!this.m_9236_().f_46443_) {
            Entity hitEntity = result.m_82443_();
            Entity owner = this.m_19749_();

            // Damage the directly hit entity
            DamageSource damageSource = this.m_269291_().m_269390_(this, owner);
            hitEntity.m_6469_(damageSource, DAMAGE);

            // Set entity on fire
            hitEntity.m_20254_(5);

            // Explosion; the hit's hurt cooldown is cleared so the area damage also counts
            hitEntity.f_19802_ = 0;
            // The struck entity can also sit inside the explosion box, so a living target can take
            // both the direct and the area damage.
            this.explode();
        }
    }

    @Override
    protected void m_8060_(BlockHitResult result) {
        super.m_8060_(result);

        if (!this.m_9236_().f_46443_) {
            // A block hit deals no direct damage; it only explodes, and only on the server.
            this.explode();
        }
    }

    private void explode() {
        // Returning on the client also keeps the ServerLevel cast below from running against a
        // client level.
        if (this.m_9236_().f_46443_) return;

        // Play explosion sound
        this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(),
                SoundEvents.f_11913_, SoundSource.HOSTILE, 1.0f, 1.0f);

        // Spawn explosion particle on server
        ((ServerLevel) this.m_9236_()).m_8767_(ParticleTypes.f_123813_,
                this.m_20185_(), this.m_20186_(), this.m_20189_(),
                1, 0, 0, 0, 0);

        // Damage nearby entities
        AABB explosionBox = this.m_20191_().m_82400_(EXPLOSION_RADIUS);
        // The filter compares each entity with the owner; with no owner it compares with null and
        // excludes nothing.
        List<LivingEntity> nearbyEntities = this.m_9236_().m_6443_(LivingEntity.class, explosionBox,
                entity -> entity != this.m_19749_());

        for (LivingEntity entity : nearbyEntities) {
            double distance = entity.m_20270_(this);
            // The box is a cube, so its corners reach past the radius; this check trims them and
            // keeps the multiplier above zero.
            if (distance < EXPLOSION_RADIUS) {
                // Damage falls off with distance
                float damageMultiplier = 1.0f - (float) (distance / EXPLOSION_RADIUS);
                float finalDamage = AREA_DAMAGE * damageMultiplier;

                DamageSource damageSource = this.m_269291_().m_269036_(this, this.m_19749_());
                entity.m_6469_(damageSource, finalDamage);
                entity.m_20254_(3);
            }
        }

        // Remove the projectile
        this.m_146870_();
    }

    @Override
    public Packet<ClientGamePacketListener> m_5654_() {
        // Forge's NetworkHooks builds the spawn packet, so clients create this mod entity with its
        // own type.
        return NetworkHooks.getEntitySpawningPacket(this);
    }
}
