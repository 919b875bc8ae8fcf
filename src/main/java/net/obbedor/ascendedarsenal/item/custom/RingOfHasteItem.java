/*
 * Ring used from the hand: while level.f_46443_ is false, each use applies two effects for 1200
 * ticks, both at amplifier 1, spends one durability point and posts a message with the action-bar
 * flag. The tooltip override lists both effects as level II and shows the remaining durability
 * before the base class adds its lines. Only durability limits repeat use, and each use applies
 * both effects again.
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
import net.minecraft.world.level.Level;

public class RingOfHasteItem extends Item {

    /**
     * 1200 ticks at 20 per second give the 60 seconds that are written as fixed text in the
     * message and tooltip.
     */
    private static final int EFFECT_DURATION = 1200; // 60s

    public RingOfHasteItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);

        // When f_46443_ is true, neither effect nor durability changes, and the unchanged stack is
        // returned through the same call below.
        if (!level.f_46443_) {

            // The amplifier is zero-based, so 1 is the level II that the tooltip lists, and 0
            // would be level I.
            player.m_7292_(new MobEffectInstance(
                    MobEffects.f_19596_,
                    EFFECT_DURATION,
                    1));

            player.m_7292_(new MobEffectInstance(
                    MobEffects.f_19598_,
                    EFFECT_DURATION,
                    1));

            stack.m_41622_(1, player, p -> p.m_21190_(hand));

            player.m_5661_(Component.m_237113_("⛏️ Ring of Haste activated! (60s)")
                    .m_130940_(ChatFormatting.AQUA), true);
        }

        return InteractionResultHolder.m_19092_(stack, level.m_5776_());
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level,
            List<Component> tooltip,
            net.minecraft.world.item.TooltipFlag flag) {

        tooltip.add(Component.m_237113_("Right click to activate")
                .m_130940_(ChatFormatting.GRAY));

        tooltip.add(Component.m_237113_(""));

        tooltip.add(Component.m_237113_("Effects (60 segundos):")
                .m_130940_(ChatFormatting.GOLD));
        tooltip.add(Component.m_237113_("• Speed II")
                .m_130940_(ChatFormatting.AQUA));
        tooltip.add(Component.m_237113_("• Haste II")
                .m_130940_(ChatFormatting.AQUA));

        tooltip.add(Component.m_237113_(""));

        // Shows m_41776_() minus m_41773_() over m_41776_(); for example, 250 and 40 give 210/250.
        tooltip.add(Component.m_237113_("Durability: "
                + (stack.m_41776_() - stack.m_41773_())
                + "/"
                + stack.m_41776_())
                .m_130940_(ChatFormatting.YELLOW));

        super.m_7373_(stack, level, tooltip, flag);
    }
}
