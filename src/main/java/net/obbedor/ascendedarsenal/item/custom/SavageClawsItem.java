/*
 * A melee claw weapon with two paths. Using it, unless the item is on the player's m_36335_
 * cooldown list, runs performDash while level.f_46443_ is false: the player is pushed along the
 * look direction, particles are drawn, and each living entity in a box ahead that passes m_6779_
 * takes damage and bleeding; a 40-tick cooldown then starts and two durability points are spent.
 * Hitting with it keeps a per-player combo in two maps keyed by UUID and timed in wall-clock
 * milliseconds, where every third hit inside the reset window deals extra damage. Both paths share
 * applyBleeding and the same blood particle type.
 */
package net.obbedor.ascendedarsenal.item.custom;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TieredItem;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class SavageClawsItem extends TieredItem {

    /**
     * Forty ticks at 20 per second is the 2 seconds noted; the check at the top of the use method
     * blocks the item until it expires.
     */
    private static final int COOLDOWN_TICKS = 40; // 2 segundos
    private static final float DASH_DAMAGE = 6.0f;
    /**
     * The combo hit adds COMBO_DAMAGE minus BASE_DAMAGE, 8 - 5 = 3, on top of the normal attack
     * instead of dealing a full 8.
     */
    private static final float COMBO_DAMAGE = 8.0f;
    private static final float BASE_DAMAGE = 5.0f;
    /**
     * Scales only the horizontal parts of the look vector; performDash uses a fixed 0.75 for the
     * vertical part.
     */
    private static final double DASH_SPEED = 1.5;

    // Sistema de combo
    private final Map<UUID, Integer> comboCounts = new HashMap<>();
    /**
     * Both maps belong to the item object, not to any stack, and are keyed by player UUID, so a
     * player's combo does not depend on which stack of this item they swing.
     */
    private final Map<UUID, Long> lastAttackTime = new HashMap<>();
    /**
     * Compared against System.currentTimeMillis, so the window measures real time rather than game
     * ticks.
     */
    private static final long COMBO_RESET_TIME = 2000; // 2 segundos para resetar combo

    public SavageClawsItem(Tier tier, Item.Properties properties) {
        super(tier, properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack itemStack = player.m_21120_(hand);

        // Verificar cooldown
        if (player.m_36335_().m_41519_(this)) {
            return InteractionResultHolder.m_19100_(itemStack);
        }

        // The dash, the cooldown and the durability loss happen only while f_46443_ is false.
        if (!level.f_46443_) {
            // Dash poderoso à frente
            performDash(level, player);

            // Aplicar cooldown
            player.m_36335_().m_41524_(this, COOLDOWN_TICKS);

            // Consome 2 de durabilidade por dash
            itemStack.m_41622_(2, player, p -> p.m_21190_(hand));
        }

        return InteractionResultHolder.m_19092_(itemStack, level.m_5776_());
    }

    private void performDash(Level level, Player player) {
        // Calcular direção do olhar
        Vec3 lookVec = player.m_20154_();
        // Example: looking level along x gives (1, 0, 0) and a push of (1.5, 0, 0); looking 45
        // degrees up gives about (0.71, 0.71, 0) and a push of about (1.06, 0.53, 0), which is
        // added to the current motion.
        Vec3 dashVec = lookVec.m_82542_(DASH_SPEED, 0.75, DASH_SPEED);

        // Aplicar velocidade ao jogador
        player.m_20256_(player.m_20184_().m_82549_(dashVec));
        player.f_19864_ = true;

        // Efeitos visuais e sonoros
        level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                SoundEvents.f_12619_, SoundSource.PLAYERS, 1.0f, 1.2f);

        // The trail is spawned only through a ServerLevel; on any other Level no trail particles
        // appear.
        if (level instanceof ServerLevel serverLevel) {
            // Rastro de partículas do dash
            Vec3 start = player.m_20182_();
            // The trail ends 3 blocks along the look vector from the player's position.
            Vec3 end = start.m_82549_(lookVec.m_82542_(3, 3, 3));

            for (int i = 0; i < 20; i++) {
                // t runs 0, 0.05 … 0.95, so the 20 points stop one step short of the end, and each
                // is raised by 1 on Y.
                double t = i / 20.0;
                Vec3 particlePos = start.m_165921_(end, t); // Interpola entre start e end

                serverLevel.m_8767_(
                        ParticleTypes.f_123797_,
                        particlePos.f_82479_,
                        particlePos.f_82480_ + 1,
                        particlePos.f_82481_,
                        2, 0.2, 0.2, 0.2, 0.02);
            }
        }

        // Dano em área durante o dash
        AABB dashBox = player.m_20191_().m_82400_(1.5).m_82383_(lookVec.m_82542_(2, 1, 2));
        // The box is built from the player's current box with 1.5 and the look vector scaled by
        // (2, 1, 2), at the moment of use rather than along the path of the new motion; the filter
        // drops the player and anything that fails m_6779_.
        List<LivingEntity> entities = level.m_6443_(LivingEntity.class, dashBox,
                entity -> entity != player && player.m_6779_(entity));

        for (LivingEntity entity : entities) {
            // Each target takes a flat 6 from a damage source tied to the player; unlike the combo
            // hit, this does not clear f_19802_ first.
            entity.m_6469_(level.m_269111_().m_269075_(player), DASH_DAMAGE);
            applyBleeding(entity);

            // Partículas de sangue
            if (level instanceof ServerLevel serverLevel) {
                serverLevel.m_8767_(
                        ParticleTypes.f_123798_,
                        entity.m_20185_(),
                        entity.m_20186_() + entity.m_20206_() / 2,
                        entity.m_20189_(),
                        10, 0.3, 0.3, 0.3, 0.1);
            }
        }
    }

    @Override
    public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        // Only Player attackers go through the combo; any other attacker falls through to the base
        // implementation at the end.
        if (attacker instanceof Player player) {
            UUID playerId = player.m_20148_();
            long currentTime = System.currentTimeMillis();

            // Sistema de combo
            if (lastAttackTime.containsKey(playerId)) {
                // The test is strict: a gap of exactly 2000 ms keeps the combo, while 2001 resets
                // it to 0 before this hit is counted.
                long timeSinceLastAttack = currentTime - lastAttackTime.get(playerId);
                if (timeSinceLastAttack > COMBO_RESET_TIME) {
                    comboCounts.put(playerId, 0);
                }
            }

            // Trace: hits at 0, 1000 and 1500 ms give counts 1, 2 and 3, and the third triggers
            // the bonus and resets; a hit after a 2500 ms pause starts again at 1.
            int comboCount = comboCounts.getOrDefault(playerId, 0) + 1;
            comboCounts.put(playerId, comboCount);
            lastAttackTime.put(playerId, currentTime);

            // A cada 3 ataques, dano extra
            Level level = attacker.m_9236_();

            if (comboCount >= 3) {
                // This extra hit lands in the same tick as the normal attack, so the entity's hurt
                // cooldown is cleared first, or it would absorb part or all of it.
                target.f_19802_ = 0;
                target.m_6469_(level.m_269111_().m_269075_(player), COMBO_DAMAGE - BASE_DAMAGE);

                // Efeitos especiais do combo
                level.m_6263_(null, target.m_20185_(), target.m_20186_(), target.m_20189_(),
                        SoundEvents.f_12313_, SoundSource.PLAYERS, 1.0f, 0.8f);

                if (level instanceof ServerLevel serverLevel) {
                    serverLevel.m_8767_(
                            ParticleTypes.f_123766_,
                            target.m_20185_(),
                            target.m_20186_() + target.m_20206_() / 2,
                            target.m_20189_(),
                            3, 0.5, 0.5, 0.5, 0.05);
                }

                // Resetting to 0 makes the next hit count as 1, so the bonus lands on every third
                // hit and not on every hit after the third.
                comboCounts.put(playerId, 0); // Resetar combo
            } else {
                // Som normal de ataque
                level.m_6263_(null, target.m_20185_(), target.m_20186_(), target.m_20189_(),
                        SoundEvents.f_12317_, SoundSource.PLAYERS, 0.8f, 1.2f);
            }

            // Sangramento
            applyBleeding(target);

            // Efeito visual de sangramento
            if (level instanceof ServerLevel serverLevel) {
                // Bleeding and these particles apply on every hit from a player, whether or not it
                // completed a combo.
                serverLevel.m_8767_(
                        ParticleTypes.f_123798_,
                        target.m_20185_(),
                        target.m_20186_() + target.m_20206_() / 2,
                        target.m_20189_(),
                        5, 0.2, 0.2, 0.2, 0.1);
            }

            // Danificar item
            stack.m_41622_(1, attacker, entity -> entity.m_21166_(EquipmentSlot.MAINHAND));

            // Returns true after handling the hit here, without calling the base implementation
            // for players.
            return true;
        }

        return super.m_7579_(stack, target, attacker);
    }

    /**
     * The effect lasts 100 ticks, 5 seconds at 20 per second, at amplifier 0, and both the dash
     * and melee hits use it.
     */
    private void applyBleeding(LivingEntity target) {
        // Aplica o efeito de sangramento
        target.m_7292_(new MobEffectInstance(MobEffects.f_19614_, 100, 0));
    }

    @Override
    public boolean m_6777_(BlockState state, Level level, BlockPos pos, Player player) {
        // Returns false when player.m_7500_() is true and true otherwise.
        return !player.m_7500_();
    }
}
