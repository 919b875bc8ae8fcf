/*
 * An item used with right-click. On the server, each use grants 60 seconds of water breathing,
 * also adds night vision when the player is in water, costs one durability point and confirms in
 * the action bar. The client side only returns the result. The tooltip lists these effects along
 * with the remaining durability.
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

public class RingOfAtlantisItem extends Item {
    /**
     * 1200 ticks at 20 ticks per second is the 60 seconds shown in the chat message and the
     * tooltip.
     */
    private static final int EFFECT_DURATION = 1200; // 60 segundos em ticks

    public RingOfAtlantisItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);

        if (!level.f_46443_) {
            // Aplica Water Breathing
            player.m_7292_(new MobEffectInstance(MobEffects.f_19608_, EFFECT_DURATION, 0));

            // Se estiver na água, aplica visão noturna
            if (player.m_20069_()) {
                player.m_7292_(new MobEffectInstance(MobEffects.f_19611_, EFFECT_DURATION, 0));
            }

            // Consome durabilidade do anel
            stack.m_41622_(1, player, p -> p.m_21190_(hand));

            player.m_5661_(Component.m_237113_("🔱 Ring of Atlantis activated! (60s)")
                            .m_130940_(ChatFormatting.AQUA), true);
        }

        // The same stack is returned so the hand keeps it, and the client flag picks the result
        // type for each side.
        return InteractionResultHolder.m_19092_(stack, level.m_5776_());
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        tooltip.add(Component.m_237113_("Right click to activate")
                .m_130940_(ChatFormatting.GRAY));
        tooltip.add(Component.m_237113_(""));
        tooltip.add(Component.m_237113_("Effects (60 segundos):")
                .m_130940_(ChatFormatting.GOLD));
        tooltip.add(Component.m_237113_("• Water Breathing")
                .m_130940_(ChatFormatting.AQUA));
        tooltip.add(Component.m_237113_("• Night Vision (use in water)")
                .m_130940_(ChatFormatting.AQUA));
        tooltip.add(Component.m_237113_(""));
        // Remaining durability is the maximum minus the damage taken: a ring with 64 maximum used
        // 10 times shows 54/64.
        tooltip.add(Component.m_237113_("Durability: " + (stack.m_41776_() - stack.m_41773_()) + "/" + stack.m_41776_())
                .m_130940_(ChatFormatting.YELLOW));

        super.m_7373_(stack, level, tooltip, flag);
    }
}
