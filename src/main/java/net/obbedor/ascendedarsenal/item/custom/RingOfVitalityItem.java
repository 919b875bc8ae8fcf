/*
 * Ring used from the hand: while level.f_46443_ is false, each use applies one effect at amplifier
 * 0 and one at amplifier 1 for 1200 ticks each, spends a durability point and posts an action-bar
 * message. The tooltip override shows the two effect levels as fixed text and a durability count,
 * then adds the base class lines.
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

public class RingOfVitalityItem extends Item {

  /**
   * 1200 ticks at 20 ticks per second is the 60 seconds shown in the message and tooltip.
   */
  private static final int EFFECT_DURATION = 1200;

  public RingOfVitalityItem(Properties properties) {
    super(properties);
  }

  @Override
  public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
    ItemStack stack = player.m_21120_(hand);

    if (!level.f_46443_) {

      player.m_7292_(new MobEffectInstance(
          MobEffects.f_19605_,
          EFFECT_DURATION,
          0));

      // The amplifier is zero-based: this 1 is the 'II' in the tooltip, and the 0 above is its
      // 'I'.
      player.m_7292_(new MobEffectInstance(
          MobEffects.f_19616_,
          EFFECT_DURATION,
          1));

      stack.m_41622_(1, player, p -> p.m_21190_(hand));

      player.m_5661_(
          Component.m_237113_("❤️‍🔥 Ring Of Vitality activated! (60s)")
              .m_130940_(ChatFormatting.AQUA),
          true);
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
    tooltip.add(Component.m_237113_("• Regeneration I")
        .m_130940_(ChatFormatting.AQUA));
    tooltip.add(Component.m_237113_("• Health Boost II")
        .m_130940_(ChatFormatting.AQUA));

    tooltip.add(Component.m_237113_(""));

    // Example: 200 from m_41776_() and 50 from m_41773_() display as 150/200.
    tooltip.add(Component.m_237113_("Durability: "
        + (stack.m_41776_() - stack.m_41773_())
        + "/"
        + stack.m_41776_())
        .m_130940_(ChatFormatting.YELLOW));

    super.m_7373_(stack, level, tooltip, flag);
  }

}
