/*
 * Ring used from the hand: while level.f_46443_ is false, each use grants a 1200-tick effect at
 * amplifier 0, stops burning when m_6060_ reports it, spends one durability point and sends a
 * message with true as its flag, which the inline comment maps to the action bar. The tooltip
 * override only builds display lines, including a remaining-durability count, and then lets the
 * base class add its own lines. There is no cooldown, so every use applies the effect again and
 * costs durability again.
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

public class RingOfFireItem extends Item {

    /**
     * 1200 ticks at 20 ticks per second are the 60 seconds that the message and tooltip print as
     * fixed text, so that text has to be edited by hand if this value changes.
     */
    private static final int EFFECT_DURATION = 1200; // 60s

    public RingOfFireItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);

        // When f_46443_ is true, nothing is applied and the same stack goes straight to the result
        // call below.
        if (!level.f_46443_) {

            // Aplica o efeito MobEffect.FIRE_RESISTANCE por 60s
            player.m_7292_(new MobEffectInstance(MobEffects.f_19607_, EFFECT_DURATION, 0));
            // Remove fogo/queimadura se estiver pegando fogo
            if (player.m_6060_()) {
                player.m_20095_();
            }

            // Consome durabilidade (1 uso)
            stack.m_41622_(1, player, p -> p.m_21190_(hand));
            // Mensagem na action bar
            player.m_5661_(Component.m_237113_("🔥 Ring of Fire activated! (60s)")
                    .m_130940_(ChatFormatting.AQUA),
                    true); // true = action bar (acima da hotbar)
        }

        return InteractionResultHolder.m_19092_(stack, level.m_5776_());
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip,
            net.minecraft.world.item.TooltipFlag flag) {

        tooltip.add(Component.m_237113_("Right click to activate")
                .m_130940_(ChatFormatting.GRAY));

        tooltip.add(Component.m_237113_(""));

        tooltip.add(Component.m_237113_("Effects (60 segundos):")
                .m_130940_(ChatFormatting.GOLD));
        tooltip.add(Component.m_237113_("• Fire Resistance")
                .m_130940_(ChatFormatting.AQUA));
        tooltip.add(Component.m_237113_("• Removes fire from the user")
                .m_130940_(ChatFormatting.AQUA));

        tooltip.add(Component.m_237113_(""));

        // Remaining uses are m_41776_() minus m_41773_(): a stack with 64 and 10 shows 54/64.
        tooltip.add(Component.m_237113_("Durability: "
                + (stack.m_41776_() - stack.m_41773_())
                + "/"
                + stack.m_41776_())
                .m_130940_(ChatFormatting.YELLOW));

        // Called last, so the base class lines come after the custom ones.
        super.m_7373_(stack, level, tooltip, flag);
    }

}
