/*
 * Implements a sword whose hits deal extra damage to a fixed set of undead mobs, while other
 * targets get only light particles. On an undead hit, m_7579_ clears the target's invulnerability
 * counter and applies a second damage call. On the server it then adds particles, a sound, an
 * action-bar message for players and a 15% chance to call summonLightning. isUndeadMob decides the
 * branch with class checks plus two entity-type comparisons. While selected, the item also spawns
 * client particles near the holder every tenth game tick, and every hit costs one durability.
 */
package net.obbedor.ascendedarsenal.item.custom;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.boss.wither.WitherBoss;
import net.minecraft.world.entity.monster.Drowned;
import net.minecraft.world.entity.monster.Husk;
import net.minecraft.world.entity.monster.Phantom;
import net.minecraft.world.entity.monster.Skeleton;
import net.minecraft.world.entity.monster.Stray;
import net.minecraft.world.entity.monster.WitherSkeleton;
import net.minecraft.world.entity.monster.Zoglin;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.monster.ZombieVillager;
import net.minecraft.world.entity.monster.ZombifiedPiglin;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public class CelestiumSwordItem extends SwordItem {

    /**
     * The extra hit deals base × (multiplier − 1), so together with the normal hit an undead
     * target takes about three times the base.
     */
    private static final float UNDEAD_DAMAGE_MULTIPLIER = 3.0F; // Triple damage vs undead
    /**
     * Compared against a random float in [0, 1); rolls below 0.15 summon lightning.
     */
    private static final float LIGHTNING_CHANCE = 0.15F; // 15% chance

    public CelestiumSwordItem(Tier toolTier, int attackDamage, float attackSpeed, Item.Properties properties) {
        super(toolTier, attackDamage, attackSpeed, properties);
    }

    @Override
    public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        Level level = attacker.m_9236_();

        boolean isUndead = isUndeadMob(target);

        // For example, an m_43299_ of 7.0 gives 7.0 × 2 = 14.0 extra. If the normal hit also dealt
        // 7.0, that is 21.0 in total before armor and other reductions.
        if (isUndead) {
            // Dano extra para completar o multiplicador vs undead
            float baseDamage = this.m_43299_();
            float extraDamage = baseDamage * (UNDEAD_DAMAGE_MULTIPLIER - 1.0F);
            // This is a separate damage call on the same tick as the hit, so the target's
            // invulnerability window is cleared first, or it would absorb or reduce it.
            target.f_19802_ = 0;
            // Uses the level's m_269264_ damage source, which is not tied to the attacker.
            target.m_6469_(level.m_269111_().m_269264_(), extraDamage);

            // Partículas, som e raio só no servidor
            if (!level.f_46443_) {
                // Two bursts of 20 and 15 particles, centered at half the target's height and
                // spread up to 0.5 vertically.
                if (level instanceof ServerLevel serverLevel) {
                    serverLevel.m_8767_(ParticleTypes.f_123810_,
                            target.m_20185_(), target.m_20186_() + target.m_20206_() / 2.0F, target.m_20189_(),
                            20, 0.3, 0.5, 0.3, 0.1);

                    serverLevel.m_8767_(ParticleTypes.f_123809_,
                            target.m_20185_(), target.m_20186_() + target.m_20206_() / 2.0F, target.m_20189_(),
                            15, 0.3, 0.5, 0.3, 0.05);
                }

                level.m_6263_(null, target.m_20185_(), target.m_20186_(), target.m_20189_(),
                        SoundEvents.f_12313_, SoundSource.PLAYERS, 1.0F, 1.5F);

                // Mensagem no actionbar
                if (attacker instanceof Player player) {
                    player.m_5661_(
                            Component.m_237113_("✨ CELESTIAL STRIKE!")
                                    .m_130944_(ChatFormatting.GOLD, ChatFormatting.BOLD),
                            true);
                }

                // Proc de raio
                if (level.f_46441_.m_188501_() < LIGHTNING_CHANCE) {
                    // Only reached on the server and only for undead targets, so plain mobs never
                    // trigger lightning.
                    summonLightning(level, target);
                }
            }
        } else {
            // Partículas leves para não-undead
            if (!level.f_46443_ && level instanceof ServerLevel serverLevel) {
                serverLevel.m_8767_(ParticleTypes.f_123809_,
                        target.m_20185_(), target.m_20186_() + target.m_20206_() / 2.0F, target.m_20189_(),
                        5, 0.2, 0.3, 0.2, 0.02);
            }
        }

        // Runs in both branches, so every hit costs one durability; the break callback names the
        // main-hand slot.
        stack.m_41622_(1, attacker, entity -> entity.m_21166_(EquipmentSlot.MAINHAND));
        return true;
    }

    /**
     * The instanceof checks also match any subclass of the listed classes. The two EntityType
     * comparisons catch entities by type rather than by class.
     */
    private boolean isUndeadMob(LivingEntity entity) {
        EntityType<?> type = entity.m_6095_();

        return entity instanceof Zombie ||
                entity instanceof Skeleton ||
                entity instanceof WitherSkeleton ||
                entity instanceof Stray ||
                entity instanceof Husk ||
                entity instanceof Drowned ||
                entity instanceof ZombieVillager ||
                entity instanceof Phantom ||
                entity instanceof WitherBoss ||
                entity instanceof Zoglin ||
                entity instanceof ZombifiedPiglin ||
                type == EntityType.f_20525_ ||
                type == EntityType.f_20502_;
    }

    /**
     * The bolt is placed at the integer corner coordinates of the target's block position, not at
     * the entity's exact location. The creation result is null-checked, and the extra particles
     * spawn even when no bolt was created.
     */
    private void summonLightning(Level level, LivingEntity target) {
        if (level instanceof ServerLevel serverLevel) {
            BlockPos pos = target.m_20183_();
            LightningBolt lightning = EntityType.f_20465_.m_20615_(level);

            if (lightning != null) {
                lightning.m_6027_(pos.m_123341_(), pos.m_123342_(), pos.m_123343_());
                lightning.m_20874_(false); // Damage real
                serverLevel.m_7967_(lightning);
            }

            // Particles extras
            serverLevel.m_8767_(ParticleTypes.f_175830_,
                    target.m_20185_(), target.m_20186_() + target.m_20206_() / 2.0F, target.m_20189_(),
                    30, 0.5, 1.0, 0.5, 0.2);
        }
    }

    @Override
    public void m_6883_(ItemStack stack, Level level, Entity entity, int slotId, boolean isSelected) {
        // The particles are client-only and only for the selected slot, so the server and
        // unselected slots return at once.
        if (!level.f_46443_ || !isSelected) return;
        if (!(entity instanceof Player player)) return;

        // Partículas no cliente a cada 10 ticks
        if (level.m_46467_() % 10 == 0) {
            // Runs every 10 game ticks, twice a second at 20 ticks per second. Each offset is
            // (random − 0.5) × 0.5, so the particle lands within ±0.25 per axis of a point one
            // block above the player's feet.
            double x = player.m_20185_() + (level.f_46441_.m_188500_() - 0.5) * 0.5;
            double y = player.m_20186_() + 1.0 + (level.f_46441_.m_188500_() - 0.5) * 0.5;
            double z = player.m_20189_() + (level.f_46441_.m_188500_() - 0.5) * 0.5;
            // No horizontal speed, with an upward drift of 0.02.
            level.m_7106_(ParticleTypes.f_123810_, x, y, z, 0, 0.02, 0);
        }
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        // The tooltip text is hard-coded; the "3x" and "15%" lines must be edited along with the
        // constants above.
        tooltip.add(Component.m_237113_(""));
        tooltip.add(Component.m_237113_("Holy weapon forged from celestial metal")
                .m_130944_(ChatFormatting.GRAY, ChatFormatting.ITALIC));
        tooltip.add(Component.m_237113_(""));
        tooltip.add(Component.m_237113_("Special Abilities:").m_130940_(ChatFormatting.YELLOW));
        tooltip.add(Component.m_237113_("• 3x Damage vs Undead").m_130940_(ChatFormatting.AQUA));
        tooltip.add(Component.m_237113_("• 15% Lightning Chance").m_130940_(ChatFormatting.BLUE));
        tooltip.add(Component.m_237113_("• Holy Particles").m_130940_(ChatFormatting.WHITE));
        tooltip.add(Component.m_237113_(""));
        tooltip.add(Component.m_237113_("Effective against:").m_130940_(ChatFormatting.GRAY));
        tooltip.add(Component.m_237113_("Zombies, Skeletons, Phantoms, etc.").m_130940_(ChatFormatting.DARK_GRAY));
    }

    @Override
    public boolean m_5812_(ItemStack stack) {
        return true;
    }
}
