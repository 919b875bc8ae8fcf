/*
 * Sword with an area attack on use and layered bonus damage on hit. The use hook refuses while
 * this item's cooldown is active; otherwise, when f_46443_ is false, it runs performBloodSlash and
 * starts a 100-unit cooldown. For a Player attacker the hit hook never deals BASE_DAMAGE itself.
 * It only adds surplus m_6469_ calls for a backstab and for night, then applies an effect,
 * particles and sound, grants invisibility if the target is dead, and costs 1 durability.
 * Non-player attackers fall through to the superclass. isBackstab and isNightTime decide the two
 * bonuses from facing vectors and the time of day.
 */
package net.obbedor.ascendedarsenal.item.custom;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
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
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

public class ShadowBladeItem extends SwordItem {

    /**
     * Passed to m_41524_ after each slash, in the same units as the tick-based effect durations.
     */
    private static final int BLOOD_SLASH_COOLDOWN = 100; // 5 seconds
    /**
     * Added to totalDamage once per target, whatever m_6469_ returns, so life steal counts
     * attempted damage rather than damage actually dealt.
     */
    private static final float BLOOD_SLASH_DAMAGE = 10.0f;
    /**
     * Three targets give 30 * 0.15 = 4.5 healing, shown in the message as (int) 4.
     */
    private static final float LIFE_STEAL_PERCENT = 0.15f; // 15%
    /**
     * Used both to grow the search box and as the radius of the particle ring.
     */
    private static final float BLOOD_SLASH_RADIUS = 4.0f;

    // Backstab multiplier (triple damage when attacking from behind)
    private static final float BACKSTAB_MULTIPLIER = 3.0f;

    // Night damage bonus (50% extra damage at night)
    private static final float NIGHT_MULTIPLIER = 1.5f;

    // Invisibility duration on kill (3 seconds = 60 ticks)
    private static final int INVIS_DURATION = 60;

    // Base damage (sword has 3 + tier bonus)
    private static final float BASE_DAMAGE = 8.0f;

    public ShadowBladeItem(Tier tier, Properties properties) {
        super(tier, 3, -2.4F, properties);
    }

    // ========== RIGHT CLICK - BLOOD SLASH ==========
    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);

        // Check cooldown
        if (player.m_36335_().m_41519_(this)) {
            // Checked before the side test, so both sides refuse while the cooldown is active.
            return InteractionResultHolder.m_19100_(stack);
        }

        // Only execute on server side
        if (!level.f_46443_) {
            performBloodSlash(player, level, stack, hand);
            // The cooldown starts even when performBloodSlash returns early because it found no
            // targets.
            player.m_36335_().m_41524_(this, BLOOD_SLASH_COOLDOWN);
        }

        // Both sides return success once the cooldown check passes.
        return InteractionResultHolder.m_19090_(stack);
    }

    // ========== LEFT CLICK - ENHANCED MELEE ==========
    @Override
    public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        if (attacker instanceof Player player) {
            Level level = attacker.m_9236_();
            // This local tracks the notional total; only its increments are ever dealt.
            float damage = BASE_DAMAGE;

            // ===== BACKSTAB CHECK =====
            if (isBackstab(player, target)) {
                // 8 * 3 = 24, so the extra hit below deals 24 - 8 = 16.
                damage *= BACKSTAB_MULTIPLIER;

                if (!level.f_46443_) {
                    // Extra backstab damage on top of the base hit, past the hit's hurt cooldown
                    target.f_19802_ = 0;
                    target.m_6469_(level.m_269111_().m_269075_(player), damage - BASE_DAMAGE);

                    // Backstab message
                    player.m_5661_(Component.m_237113_("💀 BACKSTAB!")
                            .m_130944_(ChatFormatting.DARK_RED, ChatFormatting.BOLD), true);

                    // Backstab particles
                    if (level instanceof ServerLevel serverLevel) {
                        serverLevel.m_8767_(ParticleTypes.f_123766_,
                                target.m_20185_(),
                                target.m_20186_() + target.m_20206_() / 2,
                                target.m_20189_(),
                                5, 0.5, 0.5, 0.5, 0.1
                        );
                        serverLevel.m_8767_(ParticleTypes.f_123797_,
                                target.m_20185_(),
                                target.m_20186_() + target.m_20206_() / 2,
                                target.m_20189_(),
                                20, 0.5, 0.5, 0.5, 0.2
                        );
                    }

                    level.m_6263_(null, target.m_20185_(), target.m_20186_(), target.m_20189_(),
                            SoundEvents.f_12313_,
                            SoundSource.PLAYERS, 1.0F, 0.5F);
                }
            }

            // ===== NIGHT WARRIOR =====
            if (isNightTime(level)) {
                // Scales the damage counted so far (base, or backstab); the surplus is dealt like
                // the backstab surplus above.
                float dayDamage = damage;
                // Without a backstab: 8 becomes 12, extra 4. After a backstab: 24 becomes 36,
                // extra 12, so the surplus hits total 16 + 12 = 28.
                damage *= NIGHT_MULTIPLIER;

                if (!level.f_46443_) {
                    // Reset again because the backstab m_6469_ call just before may have set it.
                    target.f_19802_ = 0;
                    target.m_6469_(level.m_269111_().m_269075_(player), damage - dayDamage);

                    if (level instanceof ServerLevel serverLevel) {
                        serverLevel.m_8767_(ParticleTypes.f_123762_,
                                target.m_20185_(),
                                target.m_20186_() + target.m_20206_() / 2,
                                target.m_20189_(),
                                10, 0.3, 0.3, 0.3, 0.02
                        );
                    }
                }
            }

            // ===== BLEEDING EFFECT (always applied) =====
            target.m_7292_(new MobEffectInstance(MobEffects.f_19614_, 100, 0)); // 5 seconds

            // Bleed particles are sent only when f_46443_ is false and the level is a ServerLevel.
            if (!level.f_46443_) {
                if (level instanceof ServerLevel serverLevel) {
                    serverLevel.m_8767_(ParticleTypes.f_123762_,
                            target.m_20185_(),
                            target.m_20186_() + target.m_20206_() / 2,
                            target.m_20189_(),
                            5, 0.2, 0.2, 0.2, 0.05
                    );
                }
            }

            // Play attack sound
            level.m_6263_(null, target.m_20185_(), target.m_20186_(), target.m_20189_(),
                    SoundEvents.f_12317_,
                    SoundSource.PLAYERS, 0.8F, 0.8F);

            // ===== KILL CHECK (invisibility) =====
            if (!target.m_6084_() || target.m_21223_() <= 0) {
                // Tested after the surplus hits, so a kill caused by the backstab or night damage
                // also counts; either m_6084_ false or health at or below 0 triggers it.
                grantInvisibility(player);
            }

            // Damage item
            stack.m_41622_(1, attacker, (livingEntity) -> {
                livingEntity.m_21166_(EquipmentSlot.MAINHAND);
            });

            // Returning true here skips the superclass logic for players entirely.
            return true; // Attack was handled
        }

        // If not a player, use default behavior
        return super.m_7579_(stack, target, attacker);
    }

    // ========== BLOOD SLASH IMPLEMENTATION ==========
    private void performBloodSlash(Player player, Level level, ItemStack stack, InteractionHand hand) {
        // Inflating the box by 4 on every axis gives a cube, so its horizontal corners reach about
        // 5.66 from the player's box, while the particle ring sits at exactly 4.
        AABB slashArea = player.m_20191_().m_82400_(BLOOD_SLASH_RADIUS);

        // The player is excluded, and only entities for which m_6779_ returns true are kept.
        List<LivingEntity> entities = level.m_6443_(
                LivingEntity.class,
                slashArea,
                entity -> entity != player && player.m_6779_(entity)
        );

        // With no targets there is no healing, sound or durability cost, but the caller still
        // applies the cooldown.
        if (entities.isEmpty()) {
            player.m_5661_(Component.m_237113_("No enemies nearby!")
                    .m_130940_(ChatFormatting.RED), true);
            return;
        }

        float totalDamage = 0;
        int enemiesHit = 0;

        for (LivingEntity entity : entities) {
            // Apply damage
            entity.m_6469_(level.m_269111_().m_269075_(player), BLOOD_SLASH_DAMAGE);
            totalDamage += BLOOD_SLASH_DAMAGE;
            enemiesHit++;

            // Apply bleeding
            entity.m_7292_(new MobEffectInstance(MobEffects.f_19615_, 60, 1)); // 3 seconds

            // Particles on enemy
            if (level instanceof ServerLevel serverLevel) {
                serverLevel.m_8767_(ParticleTypes.f_123798_,
                        entity.m_20185_(),
                        entity.m_20186_() + entity.m_20206_() / 2,
                        entity.m_20189_(),
                        15, 0.5, 0.5, 0.5, 0.2
                );
                serverLevel.m_8767_(ParticleTypes.f_123766_,
                        entity.m_20185_(),
                        entity.m_20186_() + entity.m_20206_() / 2,
                        entity.m_20189_(),
                        3, 0.5, 0.5, 0.5, 0.1
                );
            }
        }

        // ===== LIFE STEAL - Heals on successful hit =====
        float healing = totalDamage * LIFE_STEAL_PERCENT;
        // Heals the sum over all targets, so more targets give more healing, with no cap in this
        // code.
        player.m_5634_(healing);

        // ===== VISUAL EFFECTS =====
        // Particle ring around player
        if (level instanceof ServerLevel serverLevel) {
            // 40 points at 9-degree steps: i = 10 gives an angle of pi/2, which places the point
            // at x offset 0 and z offset +4.
            for (int i = 0; i < 40; i++) {
                double angle = (i / 40.0) * Math.PI * 2;
                double x = player.m_20185_() + Math.cos(angle) * BLOOD_SLASH_RADIUS;
                double z = player.m_20189_() + Math.sin(angle) * BLOOD_SLASH_RADIUS;

                serverLevel.m_8767_(ParticleTypes.f_123798_,
                        x, player.m_20186_() + 1, z,
                        2, 0.1, 0.3, 0.1, 0.05
                );

                serverLevel.m_8767_(ParticleTypes.f_123784_,
                        x, player.m_20186_() + 1, z,
                        1, 0.1, 0.3, 0.1, 0.02
                );
            }

            // Center burst
            serverLevel.m_8767_(ParticleTypes.f_123798_,
                    player.m_20185_(), player.m_20186_() + 1, player.m_20189_(),
                    30, 1.0, 1.0, 1.0, 0.3
            );
        }

        // Sound effects
        level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                SoundEvents.f_12317_,
                SoundSource.PLAYERS, 1.5F, 0.7F);

        level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                SoundEvents.f_12323_,
                SoundSource.PLAYERS, 1.0F, 0.5F);

        // Message
        player.m_5661_(Component.m_237113_("🩸 Blood Slash! +" + (int)healing + " HP (" + enemiesHit + " hit)")
                .m_130940_(ChatFormatting.DARK_RED), true);

        // Damage sword
        stack.m_41622_(3, player, (p) -> p.m_21190_(hand));
    }

    // ========== HELPER: BACKSTAB DETECTION ==========
    private boolean isBackstab(Player attacker, LivingEntity target) {
        // Get target's facing direction
        Vec3 targetLook = target.m_20154_();

        // Get direction from target to attacker
        Vec3 attackerPos = attacker.m_20182_();
        Vec3 targetPos = target.m_20182_();
        // Unit vector from target to attacker, compared with the target's facing vector from
        // m_20154_.
        Vec3 toAttacker = attackerPos.m_82546_(targetPos).m_82541_();

        // Calculate dot product (if negative, attacker is behind target)
        double dot = targetLook.m_82526_(toAttacker);

        // Backstab if dot < -0.5 (roughly 120+ degrees behind)
        return dot < -0.5;
    }

    // ========== HELPER: NIGHT TIME CHECK ==========
    private boolean isNightTime(Level level) {
        // Minecraft night: 13000 to 23000 ticks
        long dayTime = level.m_46468_() % 24000L;
        // Both bounds are inclusive within a 24000 cycle: 37000 gives 13000, which counts as
        // night. A negative time gives a negative remainder and never counts.
        return dayTime >= 13000 && dayTime <= 23000;
    }

    // ========== HELPER: GRANT INVISIBILITY ==========
    private void grantInvisibility(Player player) {
        // Lasts INVIS_DURATION (60) at amplifier 0; a kill during an active effect re-adds it.
        player.m_7292_(new MobEffectInstance(MobEffects.f_19609_, INVIS_DURATION, 0, false, false));

        // Particles
        if (player.m_9236_() instanceof ServerLevel serverLevel) {
            // Particles appear only when the player's level is a ServerLevel; the effect, sound
            // and message above and below are applied without that check.
            serverLevel.m_8767_(ParticleTypes.f_123762_,
                    player.m_20185_(), player.m_20186_() + 1, player.m_20189_(),
                    20, 0.5, 0.5, 0.5, 0.1
            );
        }

        // Sound
        player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                SoundEvents.f_12616_,
                SoundSource.PLAYERS, 0.5F, 2.0F);

        player.m_5661_(Component.m_237113_("🪞 Invisible!")
                .m_130940_(ChatFormatting.GRAY), true);
    }

    // ========== TOOLTIP ==========
    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        // The tooltip text is literal, so changing the constants above does not update these
        // numbers.
        tooltip.add(Component.m_237113_(""));
        tooltip.add(Component.m_237113_("Skills:").m_130940_(ChatFormatting.GOLD));
        tooltip.add(Component.m_237113_("• Right Click: Blood Slash").m_130940_(ChatFormatting.DARK_RED));
        tooltip.add(Component.m_237113_("  AoE attack + 15% Life Steal").m_130940_(ChatFormatting.GRAY));
        tooltip.add(Component.m_237113_(""));
        tooltip.add(Component.m_237113_("Passives:").m_130940_(ChatFormatting.GOLD));
        tooltip.add(Component.m_237113_("• 💀 Backstab: 3x damage from behind").m_130940_(ChatFormatting.DARK_RED));
        tooltip.add(Component.m_237113_("• 🌙 Night: 1.5x damage at night").m_130940_(ChatFormatting.BLUE));
        tooltip.add(Component.m_237113_("• 🪞 Invisibility on kill (3s)").m_130940_(ChatFormatting.GRAY));
        tooltip.add(Component.m_237113_("• 🩸 Bleeding in attacks").m_130940_(ChatFormatting.RED));
    }

    // Always show the enchantment glint
    @Override
    public boolean m_5812_(ItemStack stack) {
        // Returns true for every stack, whatever its state.
        return true;
    }
}
