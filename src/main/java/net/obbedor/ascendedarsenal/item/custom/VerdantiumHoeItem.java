/*
 * Extends the vanilla hoe with farming actions. When m_6144_ is true for the player, a click on a
 * bonemealable block grows plants in the one-block area around it. Otherwise a click on a mature
 * crop harvests it, and any other click falls back to the base hoe. isMatureCrop picks the harvest
 * route, and harvestCrop breaks, replants and charges durability, changing the world only when
 * f_46443_ is false. The per-tick override grants an effect while either hand holds the item,
 * sometimes places a flower on the block under the player, and spawns client particles; the
 * tooltip lists these abilities.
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
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.HoeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BeetrootBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.BonemealableBlock;
import net.minecraft.world.level.block.CocoaBlock;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.NetherWartBlock;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

public class VerdantiumHoeItem extends HoeItem {

    /**
     * Each successful area bone-meal is charged this once, however many plants grew.
     */
    private static final int BONE_MEAL_DURABILITY_COST = 1;
    /**
     * Charged once per harvested crop.
     */
    private static final int HARVEST_DURABILITY_COST = 1;

    public VerdantiumHoeItem(Tier tier, int attackDamage, float attackSpeed, Item.Properties properties) {
        super(tier, attackDamage, attackSpeed, properties);
    }

    /**
     * The m_6144_ check comes before the maturity check, so such a click on a mature crop
     * bonemeals it rather than harvesting it. Only a click that is neither reaches the base hoe.
     */
    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        Level level = context.m_43725_();
        BlockPos pos = context.m_8083_();
        Player player = context.m_43723_();
        ItemStack stack = context.m_43722_();
        BlockState state = level.m_8055_(pos);

        // Both special actions need a player for durability damage and messages, so a context
        // without one does nothing.
        if (player == null) return InteractionResult.PASS;

        if (player.m_6144_()) {
            return useBoneMeal(level, pos, stack, player, context);
        }

        if (isMatureCrop(state)) {
            return harvestCrop(level, pos, state, stack, player, context.m_43724_());
        }

        return super.m_6225_(context);
    }

    /**
     * Only proceeds when the clicked block itself is bonemealable; its neighbors are then tested
     * one by one. When f_46443_ is true it returns CONSUME without changing anything. Otherwise it
     * returns SUCCESS once at least one plant grew, and CONSUME if none did.
     */
    private InteractionResult useBoneMeal(Level level, BlockPos pos, ItemStack stack, Player player, UseOnContext context) {
        BlockState state = level.m_8055_(pos);

        if (state.m_60734_() instanceof BonemealableBlock bonemealable) {
            // Growth, particles and damage happen only when f_46443_ is false; the unchecked cast
            // to ServerLevel below relies on being inside this branch.
            if (!level.f_46443_) {
                int grownPlants = 0;

                // Visits the block box between offsets (-1,0,-1) and (1,0,1) of pos at pos's own
                // height, so the clicked block is included. For example, a crop with three
                // growable neighbors gives grownPlants of 4.
                for (BlockPos offset : BlockPos.m_121940_(pos.m_7918_(-1, 0, -1), pos.m_7918_(1, 0, 1))) {
                    BlockState offsetState = level.m_8055_(offset);
                    if (offsetState.m_60734_() instanceof BonemealableBlock offsetBonemeal) {
                        // A position is grown and counted only when both checks on it pass; the
                        // grow call then runs once for that position.
                        if (offsetBonemeal.m_7370_(level, offset, offsetState, false) &&
                                offsetBonemeal.m_214167_(level, level.f_46441_, offset, offsetState)) {

                            offsetBonemeal.m_214148_((ServerLevel) level, level.f_46441_, offset, offsetState);
                            grownPlants++;

                            if (level instanceof ServerLevel serverLevel) {
                                serverLevel.m_8767_(ParticleTypes.f_123748_,
                                        offset.m_123341_() + 0.5, offset.m_123342_() + 0.5, offset.m_123343_() + 0.5,
                                        5, 0.3, 0.3, 0.3, 0.0);
                            }
                        }
                    }
                }

                // Sound, the count message and the durability cost happen once per use, not once
                // per plant. A use that grows nothing costs nothing and falls through to CONSUME.
                if (grownPlants > 0) {
                    level.m_5594_(null, pos, SoundEvents.f_144074_, SoundSource.BLOCKS, 1.0F, 1.0F);
                    player.m_5661_(Component.m_237113_("\ud83c\udf31 Grew " + grownPlants + " plants!")
                            .m_130940_(ChatFormatting.GREEN), true);

                    stack.m_41622_(BONE_MEAL_DURABILITY_COST, player, (p) -> p.m_21190_(context.m_43724_()));
                    return InteractionResult.SUCCESS;
                }
            }
            return InteractionResult.CONSUME;
        }

        return InteractionResult.PASS;
    }

    /**
     * CropBlock asks the crop itself. The other three types compare a state property with a fixed
     * threshold (3, 3 and 2), and any other block is never treated as mature.
     */
    private boolean isMatureCrop(BlockState state) {
        Block block = state.m_60734_();

        if (block instanceof CropBlock crop) {
            return crop.m_52307_(state);
        }
        if (block instanceof BeetrootBlock) {
            return state.m_61143_(BeetrootBlock.f_49657_) >= 3;
        }
        if (block instanceof NetherWartBlock) {
            return state.m_61143_(NetherWartBlock.f_54967_) >= 3;
        }
        if (block instanceof CocoaBlock) {
            return state.m_61143_(CocoaBlock.f_51736_) >= 2;
        }

        return false;
    }

    /**
     * Changes the world only when f_46443_ is false. It breaks the block with drops and, for
     * CropBlock types only, puts back the block's default state; other matured blocks are not put
     * back. SUCCESS is returned either way.
     */
    private InteractionResult harvestCrop(Level level, BlockPos pos, BlockState state, ItemStack stack, Player player, InteractionHand hand) {
        if (!level.f_46443_) {
            Block block = state.m_60734_();

            // Break the crop, dropping its items
            level.m_46961_(pos, true);

            // Auto-replant crops at their starting age
            if (block instanceof CropBlock) {
                // Placed after the break, so the drops come from the mature state and the new
                // block starts fresh.
                level.m_7731_(pos, block.m_49966_(), 3);
            }

            if (level instanceof ServerLevel serverLevel) {
                serverLevel.m_8767_(ParticleTypes.f_123748_,
                        pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5,
                        10, 0.3, 0.3, 0.3, 0.0);
            }

            level.m_5594_(null, pos, SoundEvents.f_11838_, SoundSource.BLOCKS, 1.0F, 1.0F);
            // A break is shown for the hand from the use context, the one holding the hoe.
            stack.m_41622_(HARVEST_DURABILITY_COST, player, (p) -> p.m_21190_(hand));
        }

        // SUCCESS is returned on the client side too, so the click counts as handled there, and
        // the base hoe never runs on a mature crop.
        return InteractionResult.SUCCESS;
    }

    /**
     * Runs for this stack on each tick while it is in the player's inventory. isHeld compares
     * items, not stacks, so it is true whenever either hand holds any stack of this item.
     */
    @Override
    public void m_6883_(ItemStack stack, Level level, Entity entity, int slotId, boolean isSelected) {
        if (entity instanceof Player player) {
            ItemStack mainHand = player.m_21205_();
            ItemStack offHand = player.m_21206_();

            boolean isHeld = mainHand.m_41720_() == this || offHand.m_41720_() == this;

            if (isHeld && !player.m_21023_(MobEffects.f_19605_)) {
                // A 50-tick effect, renewed only once it has run out, so its count reaches the
                // 50-tick mark at which level I heals; it lasts up to 2.5 seconds past putting
                // the item away.
                player.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 50, 0, false, false));
            }

            // while walking on grass, occasionally plant a random flower above it
            if (!level.f_46443_ && isHeld && player.m_20096_() && level.m_46467_() % 40 == 0) {
                // Reached only when f_46443_ is false, while held, with m_20096_ true, on game
                // ticks divisible by 40. The block below the player's position must be f_50440_,
                // and the one above it must pass m_60795_.
                BlockPos belowPos = player.m_20183_().m_7495_();
                BlockState belowState = level.m_8055_(belowPos);

                if (belowState.m_60713_(Blocks.f_50440_)) {
                    BlockPos abovePos = belowPos.m_7494_();
                    BlockState aboveState = level.m_8055_(abovePos);

                    // After the 40-tick gate, a 0.3 roll decides whether to place anything, so
                    // about one gated tick in 3.3 places a flower.
                    if (aboveState.m_60795_() && level.f_46441_.m_188501_() < 0.3f) {
                        Block[] flowers = {
                                Blocks.f_50111_, Blocks.f_50112_, Blocks.f_50113_, Blocks.f_50114_,
                                Blocks.f_50115_, Blocks.f_50116_, Blocks.f_50117_,
                                Blocks.f_50118_, Blocks.f_50119_, Blocks.f_50120_
                        };

                        // The index is drawn with the array length as its bound, so it always
                        // lands on one of the ten entries.
                        Block flower = flowers[level.f_46441_.m_188503_(flowers.length)];
                        level.m_7731_(abovePos, flower.m_49966_(), 3);

                        if (level instanceof ServerLevel serverLevel) {
                            serverLevel.m_8767_(ParticleTypes.f_123748_,
                                    abovePos.m_123341_() + 0.5, abovePos.m_123342_() + 0.5, abovePos.m_123343_() + 0.5,
                                    5, 0.2, 0.2, 0.2, 0.0);
                        }
                    }
                }
            }

            // adds particles
            if (level.f_46443_ && isSelected && level.m_46467_() % 10 == 0) {
                // Only when f_46443_ is true and the slot is selected, on every tenth tick. For
                // random values from 0 to 1, the particle starts within 0.4 blocks of the player
                // horizontally and 0.5 to 1.5 above, drifting up at 0.05.
                double x = player.m_20185_() + (level.f_46441_.m_188500_() - 0.5) * 0.8;
                double y = player.m_20186_() + 0.5 + level.f_46441_.m_188500_();
                double z = player.m_20189_() + (level.f_46441_.m_188500_() - 0.5) * 0.8;
                level.m_7106_(ParticleTypes.f_123748_, x, y, z, 0, 0.05, 0);
            }
        }
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        // Entries are appended in display order after whatever the list already holds; the empty
        // components act as spacer lines.
        tooltip.add(Component.m_237113_(""));
        tooltip.add(Component.m_237113_("Blessed by nature's essence").m_130944_(ChatFormatting.GRAY, ChatFormatting.ITALIC));
        tooltip.add(Component.m_237113_(""));
        tooltip.add(Component.m_237113_("Special Abilities:").m_130940_(ChatFormatting.YELLOW));
        tooltip.add(Component.m_237113_("\u2022 Shift + Right Click: Bone Meal").m_130940_(ChatFormatting.GREEN));
        tooltip.add(Component.m_237113_("  (3x3 area)").m_130940_(ChatFormatting.GRAY));
        tooltip.add(Component.m_237113_("\u2022 Right Click: Harvest mature crops").m_130940_(ChatFormatting.GOLD));
        tooltip.add(Component.m_237113_("  (auto-replants)").m_130940_(ChatFormatting.GRAY));
        tooltip.add(Component.m_237113_("\u2022 Regeneration (when held)").m_130940_(ChatFormatting.LIGHT_PURPLE));
        tooltip.add(Component.m_237113_("\u2022 Plants flowers while walking").m_130940_(ChatFormatting.AQUA));
        tooltip.add(Component.m_237113_(""));
        tooltip.add(Component.m_237113_("Perfect for farming!").m_130944_(ChatFormatting.DARK_GREEN, ChatFormatting.ITALIC));
    }

    /**
     * Returns true for every stack, whatever its contents.
     */
    @Override
    public boolean m_5812_(ItemStack stack) {
        return true;
    }
}
