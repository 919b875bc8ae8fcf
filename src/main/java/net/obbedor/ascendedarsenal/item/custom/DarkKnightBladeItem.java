/*
 * Counts consecutive hits on each stack and turns that count into bonus damage. On the server,
 * each hit reads the stack's stored count and last-hit game time, then either extends or restarts
 * the combo. It writes both values back, deals the extra damage as a second hurt call, and shows
 * the count to a player in the action bar. The tooltip reads the same stored count, so the combo
 * travels with the item stack rather than with the wielder.
 */
package net.obbedor.ascendedarsenal.item.custom;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tiers;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class DarkKnightBladeItem extends SwordItem {
    /**
     * These stack tag keys are shared by the hit handler and the tooltip; renaming one drops
     * existing stacks' combos back to zero.
     */
    private static final String COMBO_COUNT_KEY = "ComboCount";
    private static final String LAST_HIT_TIME_KEY = "LastHitTime";
    private static final int COMBO_TIMEOUT = 60; // 3 segundos em ticks
    private static final int MAX_COMBO = 10;
    private static final float DAMAGE_PER_COMBO = 0.5f;

    public DarkKnightBladeItem(Properties properties) {
        super(Tiers.IRON, 3, -2.4f, properties);
    }

    @Override
    public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        if (!attacker.m_9236_().f_46443_) {
            long currentTime = attacker.m_9236_().m_46467_();
            long lastHitTime = stack.m_41784_().m_128454_(LAST_HIT_TIME_KEY);
            int comboCount = stack.m_41784_().m_128451_(COMBO_COUNT_KEY);

            // A gap of at most 60 game ticks keeps the chain going. A fresh stack reads 0 as its
            // last hit time, so once the world is past tick 60 its first hit falls to the else
            // branch and starts at 1.
            if (currentTime - lastHitTime <= COMBO_TIMEOUT) {
                comboCount = Math.min(comboCount + 1, MAX_COMBO);
            } else {
                comboCount = 1;
            }

            stack.m_41784_().m_128405_(COMBO_COUNT_KEY, comboCount);
            stack.m_41784_().m_128356_(LAST_HIT_TIME_KEY, currentTime);

            // Each hit past the first adds half a point: a count of 1 gives 0, a count of 4 gives
            // 1.5, and the cap of 10 gives 4.5.
            float extraDamage = (comboCount - 1) * DAMAGE_PER_COMBO;
            if (extraDamage > 0) {
                // The bonus is dealt as a separate damage call on top of the normal hit; the hit's
                // hurt cooldown is cleared first, or the smaller bonus would be absorbed by it.
                target.f_19802_ = 0;
                target.m_6469_(attacker.m_269291_().m_269333_(attacker), extraDamage);
            }

            if (attacker instanceof Player player) {
                ChatFormatting color = getComboColor(comboCount);
                player.m_5661_(Component.m_237113_("⚔ COMBO x" + comboCount + " ⚔")
                        .m_130944_(color, ChatFormatting.BOLD), true);
            }
        }
        return super.m_7579_(stack, target, attacker);
    }

    /**
     * Thresholds are checked from the top down: 10 is dark red, 7 to 9 red, 5 and 6 gold, 3 and 4
     * yellow, and 1 and 2 white.
     */
    private ChatFormatting getComboColor(int combo) {
        if (combo >= MAX_COMBO) return ChatFormatting.DARK_RED;
        if (combo >= 7) return ChatFormatting.RED;
        if (combo >= 5) return ChatFormatting.GOLD;
        if (combo >= 3) return ChatFormatting.YELLOW;
        return ChatFormatting.WHITE;
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        int comboCount = stack.m_41784_().m_128451_(COMBO_COUNT_KEY);
        // A count of 0 means this stack has never scored a hit, so the combo lines and their
        // trailing blank line are skipped.
        if (comboCount > 0) {
            float extraDamage = (comboCount - 1) * DAMAGE_PER_COMBO;
            tooltip.add(Component.m_237113_("Current Combo: x" + comboCount).m_130940_(ChatFormatting.GOLD));
            if (extraDamage > 0) {
                tooltip.add(Component.m_237113_("Extra Damage: +" + String.format("%.1f", extraDamage))
                        .m_130940_(ChatFormatting.RED));
            }
            tooltip.add(Component.m_237113_(""));
        }
        tooltip.add(Component.m_237113_("Consecutive hits increase damage").m_130940_(ChatFormatting.GRAY));
        tooltip.add(Component.m_237113_("Combo resets after 3 seconds").m_130940_(ChatFormatting.GRAY));
        tooltip.add(Component.m_237113_("Maximum: x10 combo (+4.5 damage)").m_130940_(ChatFormatting.DARK_PURPLE));
        super.m_7373_(stack, level, tooltip, flag);
    }
}
