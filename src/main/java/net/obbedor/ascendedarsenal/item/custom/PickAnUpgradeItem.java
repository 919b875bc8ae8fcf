/*
 * A pickaxe that grows stronger with use. Each block with nonzero hardness that it mines on the
 * server raises a counter in the stack's tag, and every 100 blocks raise a stored attack bonus and
 * a stored mining speed bonus. Hits add the attack bonus as a second damage call, and mining speed
 * adds the speed bonus to the inherited speed. From 1000 blocks onward the pickaxe stops losing
 * durability. The tooltip derives the level and remaining progress from the same counter.
 */
package net.obbedor.ascendedarsenal.item.custom;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.item.Tiers;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class PickAnUpgradeItem extends PickaxeItem {
    private static final String BLOCKS_MINED_KEY = "BlocksMined";
    private static final String ATTACK_DAMAGE_KEY = "BonusAttackDamage";
    private static final String MINING_SPEED_KEY = "BonusMiningSpeed";
    private static final int BLOCKS_PER_UPGRADE = 100;
    private static final int UNBREAKABLE_THRESHOLD = 1000;

    public PickAnUpgradeItem(Properties properties) {
        super(Tiers.DIAMOND, 1, -2.8f, properties);
    }

    @Override
    public boolean m_6813_(ItemStack stack, Level level, BlockState state, BlockPos pos, LivingEntity entity) {
        // Blocks that break instantly, with hardness 0, neither count toward upgrades nor wear the
        // tool.
        if (!level.f_46443_ && state.m_60800_(level, pos) != 0.0f) {
            CompoundTag tag = stack.m_41784_();
            int blocksMined = tag.m_128451_(BLOCKS_MINED_KEY);
            blocksMined++;
            tag.m_128405_(BLOCKS_MINED_KEY, blocksMined);

            // Integer division gives whole levels, and both bonuses are recomputed from the count
            // rather than added to. For example, 250 blocks gives level 2, +1.0 attack and +0.4
            // mining speed, while 99 blocks gives level 0 and no bonus.
            int upgradeLevel = blocksMined / BLOCKS_PER_UPGRADE;
            tag.m_128350_(ATTACK_DAMAGE_KEY, upgradeLevel * 0.5f);
            tag.m_128350_(MINING_SPEED_KEY, upgradeLevel * 0.2f);

            // The check happens after the increment, so the 1000th block is the first that costs
            // no durability. If durability runs out, the break is broadcast for the hand the
            // entity is using.
            if (blocksMined < UNBREAKABLE_THRESHOLD) {
                stack.m_41622_(1, entity, p -> p.m_21190_(entity.m_7655_()));
            }
        }
        return true;
    }

    @Override
    public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        // A stack that has mined fewer than 100 blocks reads 0 here and gets no extra hit.
        float bonus = stack.m_41784_().m_128457_(ATTACK_DAMAGE_KEY);
        if (!attacker.m_9236_().f_46443_ && bonus > 0) {
            // The stored bonus is dealt as a separate damage call on top of the normal hit, past
            // the hit's hurt cooldown.
            target.f_19802_ = 0;
            target.m_6469_(attacker.m_269291_().m_269333_(attacker), bonus);
        }
        return super.m_7579_(stack, target, attacker);
    }

    @Override
    public boolean isDamageable(ItemStack stack) {
        CompoundTag tag = stack.m_41784_();
        // Uses the same threshold as the check in block mining, so once the count reaches 1000 the
        // stack reports itself as not damageable.
        int blocksMined = tag.m_128451_(BLOCKS_MINED_KEY);
        return blocksMined < UNBREAKABLE_THRESHOLD;
    }

    @Override
    public float m_8102_(ItemStack stack, BlockState state) {
        // The flat bonus is added on top of the inherited speed for any block state; at level 2
        // that adds 0.4.
        float baseSpeed = super.m_8102_(stack, state);
        CompoundTag tag = stack.m_41784_();
        float bonus = tag.m_128457_(MINING_SPEED_KEY);
        return baseSpeed + bonus;
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        CompoundTag tag = stack.m_41784_();
        int blocksMined = tag.m_128451_(BLOCKS_MINED_KEY);
        // The level is recomputed from the count, while the two bonuses are read from their stored
        // values, which block mining rewrites on every counted block.
        int upgradeLevel = blocksMined / BLOCKS_PER_UPGRADE;
        float attackBonus = tag.m_128457_(ATTACK_DAMAGE_KEY);
        float speedBonus = tag.m_128457_(MINING_SPEED_KEY);

        tooltip.add(Component.m_237113_("Mined Blocks: " + blocksMined).m_130940_(ChatFormatting.GRAY));
        tooltip.add(Component.m_237113_("Level: " + upgradeLevel).m_130940_(ChatFormatting.GOLD));
        tooltip.add(Component.m_237113_("Damage Bonus: +" + String.format("%.1f", attackBonus))
                .m_130940_(ChatFormatting.RED));
        tooltip.add(Component.m_237113_("Mining Speed Bonus: +" + String.format("%.1f", speedBonus))
                .m_130940_(ChatFormatting.AQUA));

        if (blocksMined >= UNBREAKABLE_THRESHOLD) {
            tooltip.add(Component.m_237113_(""));
            tooltip.add(Component.m_237113_("UNBREAKABLE")
                    .m_130944_(ChatFormatting.LIGHT_PURPLE, ChatFormatting.BOLD));
        } else {
            // For example, 640 blocks mined shows "360 to be unbreakable".
            int blocksToUnbreakable = UNBREAKABLE_THRESHOLD - blocksMined;
            tooltip.add(Component.m_237113_(""));
            tooltip.add(Component.m_237113_(blocksToUnbreakable + " to be unbreakable")
                    .m_130940_(ChatFormatting.YELLOW));
        }

        tooltip.add(Component.m_237113_(""));
        tooltip.add(Component.m_237113_("The more you use this pickaxe, the better it gets!")
                .m_130940_(ChatFormatting.DARK_PURPLE));

        super.m_7373_(stack, level, tooltip, flag);
    }
}
