/*
 * Implements a bow that fires on its own while use is held, not on release. Each use tick works
 * out the elapsed hold time from the fixed 72000-tick use duration. Every fifth tick it calls
 * fireArrow, which looks up ammunition. If a non-creative player has none, it plays a failure
 * sound and stops the use; otherwise, on the server, it builds, buffs and spawns one arrow.
 * Enchantment levels are read from the bow stack on every shot, and outside creative each shot
 * costs one ammunition and one durability.
 */
package net.obbedor.ascendedarsenal.item.custom;

import java.util.List;
import java.util.function.Predicate;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.SpectralArrow;
import net.minecraft.world.item.ArrowItem;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public class CelestialBowItem extends BowItem {

    /**
     * Ticks between shots. At 20 ticks per second, a value of 5 gives the 4 arrows per second the
     * tooltip promises.
     */
    private static final int FIRE_RATE_TICKS = 5; // 4 flechas por segundo
    private static final float ARROW_VELOCITY = 3.0F;
    /**
     * Returned as the use duration and used by m_5929_ as the base for elapsed ticks; 72000 ticks
     * is one hour at 20 ticks per second.
     */
    private static final int MAX_USE_DURATION = 72000;

    public CelestialBowItem(Item.Properties properties) {
        super(properties.m_41503_(800));
    }

    // Não chama super(): as flechas são disparadas enquanto segura, não ao soltar
    @Override
    public void m_5551_(ItemStack stack, Level level, LivingEntity entity, int timeLeft) {
    }

    /**
     * Elapsed hold time is m_8105_ minus the remaining count. For example, remaining 71990 gives
     * 10, and 10 % 5 == 0 fires. The useDuration > 0 guard stops the first tick (elapsed 0) from
     * firing, so shots come at elapsed 5, 10, 15 and so on. Non-player users never fire.
     */
    @Override
    public void m_5929_(Level level, LivingEntity entity, ItemStack stack, int remainingUseDuration) {
        if (!(entity instanceof Player player)) return;

        int useDuration = this.m_8105_(stack) - remainingUseDuration;

        // A cada X ticks, dispara uma flecha (rapid fire)
        if (useDuration % FIRE_RATE_TICKS == 0 && useDuration > 0) {
            fireArrow(level, player, stack);
        }
    }

    private void fireArrow(Level level, Player player, ItemStack bowStack) {
        // An empty stack here means neither the projectile lookup nor the inventory scan found the
        // f_42737_ item.
        ItemStack arrowStack = findSpectralArrows(player, bowStack);

        // Sem munição e fora do criativo: som de falha e para de usar
        if (arrowStack.m_41619_() && !player.m_150110_().f_35937_) {
            // The failure sound plays only in the client branch, with the player as its source;
            // the stop call below runs on both sides.
            if (level.f_46443_) {
                level.m_6263_(player, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                        SoundEvents.f_11797_, SoundSource.PLAYERS, 0.5F, 1.0F);
            }
            player.m_5810_();
            return;
        }

        // Disparo só no servidor
        if (!level.f_46443_) {
            // With no ammunition, which only creative reaches here, or with an item that isn't an
            // ArrowItem, the f_42737_ item is used to create the arrow.
            ArrowItem arrowItem = arrowStack.m_41619_() ? (ArrowItem) Items.f_42737_ :
                    (arrowStack.m_41720_() instanceof ArrowItem ai ? ai : (ArrowItem) Items.f_42737_);

            AbstractArrow arrow = arrowItem.m_6394_(level, arrowStack, player);
            arrow = customizeArrow(arrow);

            // Aims along the player's pitch and yaw with the fixed ARROW_VELOCITY and spread
            // argument 1.0, so every shot has the same speed however long use was held.
            arrow.m_37251_(player, player.m_146909_(), player.m_146908_(), 0.0F, ARROW_VELOCITY, 1.0F);
            // Set on every shot, which is what the tooltip's always-critical line relies on.
            arrow.m_36762_(true);

            // +2 de dano base
            arrow.m_36781_(arrow.m_36789_() + 2.0);

            // Power adds level × 0.5 + 0.5 on top of the +2. For example, Power III adds 3 × 0.5 +
            // 0.5 = 2.0, so an arrow whose base was 2.0 ends at 6.0.
            int powerLevel = EnchantmentHelper.m_44843_(Enchantments.f_44988_, bowStack);
            if (powerLevel > 0) {
                arrow.m_36781_(arrow.m_36789_() + powerLevel * 0.5 + 0.5);
            }

            int punchLevel = EnchantmentHelper.m_44843_(Enchantments.f_44989_, bowStack);
            if (punchLevel > 0) {
                arrow.m_36735_(punchLevel);
            }

            // Any level of this enchantment sets the arrow burning with 100, through the same fire
            // call the axe passes 5 to.
            if (EnchantmentHelper.m_44843_(Enchantments.f_44990_, bowStack) > 0) {
                arrow.m_20254_(100);
            }

            // Creative shots spend no ammunition, so their arrows can be picked up only in
            // creative; survival arrows can be collected again.
            arrow.f_36705_ = player.m_150110_().f_35937_ ?
                    AbstractArrow.Pickup.CREATIVE_ONLY : AbstractArrow.Pickup.ALLOWED;

            level.m_7967_(arrow);

            // Pitch is 1/(r × 0.4 + 1.2) + 0.5 for a random r in [0, 1). r = 0 gives about 1.33,
            // and r near 1 gives 1.125.
            level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                    SoundEvents.f_11687_, SoundSource.PLAYERS, 1.0F,
                    1.0F / (level.m_213780_().m_188501_() * 0.4F + 1.2F) + 0.5F);

            if (!player.m_150110_().f_35937_) {
                // Once the last arrow is spent, the emptied stack is removed from the inventory.
                arrowStack.m_41774_(1);
                if (arrowStack.m_41619_()) {
                    player.m_150109_().m_36057_(arrowStack);
                }
            }

            player.m_36246_(Stats.f_12982_.m_12902_(this));
            // One point of durability per arrow; the callback, run on break, gets the player's
            // m_7655_ hand.
            bowStack.m_41622_(1, player, p -> p.m_21190_(player.m_7655_()));
        }
    }

    private AbstractArrow customizeArrow(AbstractArrow arrow) {
        // Spectral arrows come back untouched; any other arrow gets m_146915_(true) before it is
        // aimed.
        if (!(arrow instanceof SpectralArrow)) {
            arrow.m_146915_(true);
        }
        return arrow;
    }

    /**
     * Checks the projectile the player reports for this bow first, then scans every inventory slot
     * in index order. The first f_42737_ stack found wins, and an empty stack means none was
     * found.
     */
    private ItemStack findSpectralArrows(Player player, ItemStack bowStack) {
        // Tenta primeiro o projétil fornecido pelo jogador; the lookup takes the weapon
        if (player.m_6298_(bowStack).m_41720_() == Items.f_42737_) {
            return player.m_6298_(bowStack);
        }

        // Procura no inventário
        for(int i = 0; i < player.m_150109_().m_6643_(); ++i) {
            ItemStack stack = player.m_150109_().m_8020_(i);
            if (stack.m_41720_() == Items.f_42737_) {
                return stack;
            }
        }
        return ItemStack.f_41583_;
    }

    @Override
    public int m_8105_(ItemStack stack) {
        return MAX_USE_DURATION;
    }

    @Override
    public UseAnim m_6164_(ItemStack stack) {
        return UseAnim.BOW;
    }

    /**
     * Accepts only the f_42737_ item as ammunition, the same rule findSpectralArrows applies.
     */
    @Override
    public Predicate<ItemStack> m_6437_() {
        return (stack) -> stack.m_41720_() == Items.f_42737_;
    }

    @Override
    public int m_6615_() {
        return 20;
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        tooltip.add(Component.m_237113_(""));
        tooltip.add(Component.m_237113_("Machine Gun Mode:").m_130940_(ChatFormatting.AQUA));
        tooltip.add(Component.m_237113_("• Hold Right Click = Rapid fire").m_130940_(ChatFormatting.GRAY));
        tooltip.add(Component.m_237113_("• 4 arrows per second").m_130940_(ChatFormatting.GRAY));
        tooltip.add(Component.m_237113_(""));
        tooltip.add(Component.m_237113_("Ammunition: ").m_130940_(ChatFormatting.YELLOW)
                .m_7220_(Component.m_237113_("Spectral Arrows").m_130940_(ChatFormatting.WHITE)));
        tooltip.add(Component.m_237113_(""));
        tooltip.add(Component.m_237113_("Special:").m_130940_(ChatFormatting.LIGHT_PURPLE));
        tooltip.add(Component.m_237113_("• Always critical").m_130940_(ChatFormatting.GRAY));
        tooltip.add(Component.m_237113_("• +2 base damage").m_130940_(ChatFormatting.GRAY));
    }

    @Override
    public boolean m_5812_(ItemStack stack) {
        return true;
    }
}
