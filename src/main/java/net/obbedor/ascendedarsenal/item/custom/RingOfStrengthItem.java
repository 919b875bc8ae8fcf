/*
 * Ring used from the hand: while level.f_46443_ is false, each use applies two 1200-tick effects,
 * the first at amplifier 1 and the second at 0, takes one durability point and shows a message on
 * the action bar. The tooltip override builds matching effect lines and a durability count, then
 * adds the base class lines. The effect levels in the tooltip are written-out strings, not read
 * from the amplifiers, so the two must be kept in step by hand.
 */
package net.obbedor.ascendedarsenal.item.custom;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class RingOfStrengthItem extends Item {

    /**
     * 1200 ticks at 20 per second is the 60 seconds printed in the message and tooltip.
     */
    private static final int EFFECT_DURATION = 1200; // 60s

    public RingOfStrengthItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);

        if (!level.f_46443_) {

            player.m_7292_(new MobEffectInstance(
                    MobEffects.f_19600_,
                    EFFECT_DURATION,
                    1));

            // Amplifier 0 matches the 'I' written in the tooltip, while the 1 used above matches
            // its 'II'.
            player.m_7292_(new MobEffectInstance(
                    MobEffects.f_19606_,
                    EFFECT_DURATION,
                    0));

            stack.m_41622_(1, player, p -> p.m_21190_(hand));

            player.m_5661_(Component.m_237113_("💪 Ring of Strength activated! (60s)")
                    .m_130940_(ChatFormatting.AQUA), true);
        }

        return InteractionResultHolder.m_19092_(stack, level.m_5776_());
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {

        tooltip.add(Component.m_237113_("Right click to activate")
                .m_130940_(ChatFormatting.GRAY));

        tooltip.add(Component.m_237113_(""));

        tooltip.add(Component.m_237113_("Effects (60 segundos):")
                .m_130940_(ChatFormatting.GOLD));
        tooltip.add(Component.m_237113_("• Strength II")
                .m_130940_(ChatFormatting.AQUA));
        tooltip.add(Component.m_237113_("• Resistance I")
                .m_130940_(ChatFormatting.AQUA));

        tooltip.add(Component.m_237113_(""));

        // Remaining over maximum is m_41776_() minus m_41773_(), then m_41776_(); 100 and 30 give
        // 70/100.
        tooltip.add(Component.m_237113_("Durability: "
                + (stack.m_41776_() - stack.m_41773_())
                + "/"
                + stack.m_41776_())
                .m_130940_(ChatFormatting.YELLOW));

        super.m_7373_(stack, level, tooltip, flag);
    }
}
