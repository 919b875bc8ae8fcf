/*
 * Extends the vanilla shovel. When f_46443_ is false and the broken block's type is in
 * VOIDABLE_BLOCKS, it breaks that position again with the drop flag off, shows particles and
 * sound, and returns without calling the base shovel; other blocks go to the base class. While
 * either hand holds the item, a short effect is refreshed every tick, and the selected stack emits
 * drifting client particles. The tooltip describes these abilities.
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
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ShovelItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

public class VoidsteelShovelItem extends ShovelItem {

    /**
     * Membership is an exact block match checked with contains, so any block not listed here goes
     * to the base handling. List.of makes the list immutable.
     */
    private static final List<Block> VOIDABLE_BLOCKS = List.of(
            Blocks.f_50493_,
            Blocks.f_50440_,
            Blocks.f_50599_,
            Blocks.f_50195_,
            Blocks.f_50546_,
            Blocks.f_152549_,
            Blocks.f_49992_,
            Blocks.f_49993_,
            Blocks.f_49994_,
            Blocks.f_50129_,
            Blocks.f_50135_,
            Blocks.f_50136_,
            Blocks.f_50134_,
            Blocks.f_50690_,
            Blocks.f_50699_,
            Blocks.f_50125_,
            Blocks.f_50127_,
            Blocks.f_152499_
    );

    public VoidsteelShovelItem(Tier tier, float attackDamage, float attackSpeed, Item.Properties properties) {
        super(tier, attackDamage, attackSpeed, properties);
    }

    /**
     * The base method is reached only when f_46443_ is false and the block is unlisted. Listed
     * blocks, and every call with f_46443_ true, return true directly.
     */
    @Override
    public boolean m_6813_(ItemStack stack, Level level, BlockState state, BlockPos pos, LivingEntity miner) {
        if (!level.f_46443_) {
            Block block = state.m_60734_();

            if (VOIDABLE_BLOCKS.contains(block)) {
                // The false argument, unlike the true used in the hoe's harvest, requests no
                // drops.
                level.m_46961_(pos, false);

                if (level instanceof ServerLevel serverLevel) {
                    serverLevel.m_8767_(ParticleTypes.f_123760_,
                            pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5,
                            20, 0.3, 0.3, 0.3, 0.5);

                    serverLevel.m_8767_(ParticleTypes.f_123762_,
                            pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5,
                            10, 0.2, 0.2, 0.2, 0.02);
                }

                level.m_5594_(null, pos, SoundEvents.f_11852_, SoundSource.BLOCKS, 0.5F, 0.5F);

                // The message shows only when the break lands on a game tick divisible by 20, so
                // most breaks show no message.
                if (miner instanceof Player player && level.m_46467_() % 20 == 0) {
                    player.m_5661_(Component.m_237113_("\u26ab Voided")
                            .m_130940_(ChatFormatting.DARK_PURPLE), true);
                }

                // Returning here skips the superclass call, so its handling of the tool stack does
                // not run for listed blocks.
                return true;
            }
            return super.m_6813_(stack, level, state, pos, miner);
        }

        return true;
    }

    /**
     * Runs on each tick for this stack while it sits in the player's inventory. isHeld is true
     * when either hand holds any stack of this item.
     */
    @Override
    public void m_6883_(ItemStack stack, Level level, Entity entity, int slotId, boolean isSelected) {
        if (entity instanceof Player player) {
            ItemStack mainHand = player.m_21205_();
            ItemStack offHand = player.m_21206_();

            boolean isHeld = mainHand.m_41720_() == this || offHand.m_41720_() == this;

            if (isHeld) {
                // A 20-tick effect at amplifier 1 is reapplied every tick while held. It therefore
                // never lapses in hand and ends within 20 ticks after the item leaves both hands.
                // The two false flags turn off ambient and visible particles.
                player.m_7292_(new MobEffectInstance(MobEffects.f_19598_, 20, 1, false, false));
            }

            // Only when f_46443_ is true, for the selected slot, on every tenth tick. The particle
            // starts within 0.4 blocks horizontally and 0.5 to 1.5 up, moving down at 0.1 with up
            // to 0.05 sideways per axis.
            if (level.f_46443_ && isSelected && level.m_46467_() % 10 == 0) {
                double x = player.m_20185_() + (level.f_46441_.m_188500_() - 0.5) * 0.8;
                double y = player.m_20186_() + 0.5 + level.f_46441_.m_188500_();
                double z = player.m_20189_() + (level.f_46441_.m_188500_() - 0.5) * 0.8;
                level.m_7106_(ParticleTypes.f_123760_, x, y, z,
                        (level.f_46441_.m_188500_() - 0.5) * 0.1, -0.1, (level.f_46441_.m_188500_() - 0.5) * 0.1);
            }
        }
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        // Only appends lines in display order; the empty components are spacers.
        tooltip.add(Component.m_237113_(""));
        tooltip.add(Component.m_237113_("Forged from the void itself").m_130944_(ChatFormatting.GRAY, ChatFormatting.ITALIC));
        tooltip.add(Component.m_237113_(""));
        tooltip.add(Component.m_237113_("Special Abilities:").m_130940_(ChatFormatting.YELLOW));
        tooltip.add(Component.m_237113_("\u2022 Deletes dirt/sand/gravel").m_130940_(ChatFormatting.DARK_PURPLE));
        tooltip.add(Component.m_237113_("  (no drops, no durability loss)").m_130940_(ChatFormatting.GRAY));
        tooltip.add(Component.m_237113_("\u2022 Haste II (when held)").m_130940_(ChatFormatting.AQUA));
        tooltip.add(Component.m_237113_("\u2022 Void particles").m_130940_(ChatFormatting.DARK_GRAY));
        tooltip.add(Component.m_237113_(""));
        tooltip.add(Component.m_237113_("Deleted Blocks:").m_130940_(ChatFormatting.GOLD));
        tooltip.add(Component.m_237113_("Dirt, Sand, Gravel, Clay,").m_130940_(ChatFormatting.DARK_GRAY));
        tooltip.add(Component.m_237113_("Netherrack, Soul Sand, Snow...").m_130940_(ChatFormatting.DARK_GRAY));
        tooltip.add(Component.m_237113_(""));
        tooltip.add(Component.m_237113_("Perfect for terraforming!").m_130944_(ChatFormatting.DARK_PURPLE, ChatFormatting.ITALIC));
    }

    /**
     * Returns true for every stack, whatever its contents.
     */
    @Override
    public boolean m_5812_(ItemStack stack) {
        return true;
    }
}
