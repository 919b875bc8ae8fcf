/*
 * A hoe that also works as a ranged weapon. Right-clicking a block does the hoe action only while
 * the player's m_6144_ is true, and otherwise passes. Using it with m_6144_ false fires a
 * ShadowScytheEntity while level.f_46443_ is false, gated by a cooldown stored in the stack's tag
 * as the absolute game time at which it ends. The public static getters expose the tag key and
 * both cooldown lengths to other classes; this class itself writes only MISS_COOLDOWN.
 */
package net.obbedor.ascendedarsenal.item.custom;

import java.util.List;

import javax.annotation.Nullable;

import net.obbedor.ascendedarsenal.entity.custom.ShadowScytheEntity;
import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.HoeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Tiers;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;

public class ShadowReaperItem extends HoeItem {
    
    /**
     * The tag key for the cooldown end tick; other classes read it through getCooldownKey, so
     * renaming it changes the key they use too.
     */
    private static final String COOLDOWN_KEY = "ShadowReaperCooldown";
    private static final int MISS_COOLDOWN = 100; // 5 segundos
    /**
     * 300 ticks is 15 seconds; this class only exposes it through getHitCooldown and never writes
     * it to the tag itself.
     */
    private static final int HIT_COOLDOWN = 300;  // 15 segundos
    
    public ShadowReaperItem(Item.Properties properties) {
        super(Tiers.IRON, 7, -1.0f, properties);
        
    }

    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        // Permite uso normal da enxada APENAS com Shift
        if (context.m_43723_() != null && context.m_43723_().m_6144_()) {
            return super.m_6225_(context); // Uso normal da enxada
        }
        return InteractionResult.PASS; // Bloqueia clique direito normal
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);

        // With m_6144_ true, the use returns m_19098_ without firing, which leaves the hoe work to
        // m_6225_.
        if (player.m_6144_()) {
            return InteractionResultHolder.m_19098_(stack);
        }
        
        if (!level.f_46443_) {
            long currentTime = level.m_46467_();
            // The end tick is a game time read from this stack's tag, so the cooldown belongs to
            // the stack and not to the player.
            long cooldownEnd = stack.m_41784_().m_128454_(COOLDOWN_KEY);
            
            if (currentTime < cooldownEnd) {
                long ticksLeft = cooldownEnd - currentTime;
                // Integer division rounds down: firing at tick 1000 sets the end to 1100, so at
                // tick 1050 the 50 ticks left show as 2s, and under 20 ticks left shows 0s.
                long secondsLeft = ticksLeft / 20;
                player.m_5661_(
                    Component.m_237113_("Cooldown: " + secondsLeft + "s")
                        .m_130940_(ChatFormatting.RED),
                    true
                );
                // A blocked use returns m_19100_ and leaves the stored end tick as it was.
                return InteractionResultHolder.m_19100_(stack);
            }
            
            // Disparar segadeira de sombras
            ShadowScytheEntity projectile = new ShadowScytheEntity(level, player, stack);
            projectile.m_37251_(player, player.m_146909_(), player.m_146908_(), 0.0F, 1.5F, 1.0F);
            level.m_7967_(projectile);
            

            level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                    SoundEvents.f_11857_, SoundSource.PLAYERS, 0.5F, 0.4F);
            
            // Definir cooldown de MISS (5 segundos)
            stack.m_41784_().m_128356_(COOLDOWN_KEY, currentTime + MISS_COOLDOWN);
        }
        
        // When f_46443_ is true, the method reaches here without reading or setting the cooldown.
        return InteractionResultHolder.m_19092_(stack, level.m_5776_()); 
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        tooltip.add(Component.m_237113_("Right click in the air to shoot the ghost scythe")
                .m_130940_(ChatFormatting.GRAY));
        tooltip.add(Component.m_237113_("Shift + Right click to cultivate land")
                .m_130940_(ChatFormatting.GRAY));
        tooltip.add(Component.m_237113_("Hit an enemy to teleport behind them")
                .m_130940_(ChatFormatting.DARK_PURPLE));
        tooltip.add(Component.m_237113_(""));
        // Fixed text matching MISS_COOLDOWN's 100 ticks at 20 per second; it is not computed from
        // the constant, so it must be updated by hand if that changes.
        tooltip.add(Component.m_237113_("Cooldown: 5s")
                .m_130940_(ChatFormatting.YELLOW));
        super.m_7373_(stack, level, tooltip, flag);
    }
    
    public static int getMissCooldown() {
        return MISS_COOLDOWN;
    }
    
    public static int getHitCooldown() {
        return HIT_COOLDOWN;
    }
    
    public static String getCooldownKey() {
        return COOLDOWN_KEY;
    }
}
