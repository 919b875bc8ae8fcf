/*
 * Implements an axe that sets struck targets on fire, smelts mined blocks and gives fire
 * resistance while held. m_7579_ ignites the target with FIRE_DURATION / 20, shows fire particles
 * on the server and a sound, then spends durability. m_6813_ runs for a mined block: on the server
 * it looks up a smelting recipe for the block's own item and gives the result to a player miner,
 * dropping it when the inventory is full. It then clears that position. m_6883_ renews a short
 * fire resistance effect every tick the axe is in either hand, and adds client particles when it
 * is selected.
 */
package net.obbedor.ascendedarsenal.item.custom;

import java.util.List;
import java.util.Optional;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.item.crafting.SmeltingRecipe;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

public class IgnitiumAxeItem extends AxeItem {

    /**
     * Kept in ticks; the hit divides it by 20, so 100 becomes 5 for the fire call.
     */
    private static final int FIRE_DURATION = 100; // 5 segundos

    public IgnitiumAxeItem(Tier toolTier, float attackDamage, float attackSpeed, Item.Properties properties) {
        super(toolTier, attackDamage, attackSpeed, properties);
    }

    @Override
    public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        Level level = attacker.m_9236_();

        // Runs on both sides and on every hit, whatever the target's type.
        target.m_20254_(FIRE_DURATION / 20);

        if (!level.f_46443_) {
            if (level instanceof ServerLevel serverLevel) {
                serverLevel.m_8767_(ParticleTypes.f_123744_,
                        target.m_20185_(), target.m_20186_() + target.m_20206_() / 2.0F, target.m_20189_(),
                        15, 0.3, 0.3, 0.3, 0.05);

                serverLevel.m_8767_(ParticleTypes.f_123756_,
                        target.m_20185_(), target.m_20186_() + target.m_20206_() / 2.0F, target.m_20189_(),
                        5, 0.2, 0.2, 0.2, 0.1);
            }
        }
        // Sits outside the server check, so this sound call runs on both client and server.
        level.m_6263_(null, target.m_20185_(), target.m_20186_(), target.m_20189_(),
                SoundEvents.f_11874_, SoundSource.PLAYERS, 0.8F, 1.0F);

        stack.m_41622_(1, attacker, entity -> entity.m_21166_(EquipmentSlot.MAINHAND));
        return true;
    }

    /**
     * The early true return still reports the break but skips both smelting and the durability
     * cost at the end. Client calls and blocks whose destroy speed is 0, which break instantly,
     * therefore cost nothing.
     */
    @Override
    public boolean m_6813_(ItemStack stack, Level level, BlockState state, BlockPos pos, LivingEntity miner) {
        // Ignora o cliente e blocos de quebra instantânea
        if (level.f_46443_ || state.m_60800_(level, pos) == 0.0F) {
            return true;
        }

        // The smelting input is the block's own item, not its loot-table drop; a block that needs
        // another tool to drop anything gives nothing to smelt.
        ItemStack blockItem = new ItemStack(state.m_60734_().m_5456_());

        // Smelts only when the block has an item form and either needs no specific tool or this
        // axe is a correct tool for it. A block that fails this check is skipped but still costs
        // durability below.
        if (!blockItem.m_41619_() && (!state.m_60834_() || this.isCorrectToolForDrops(stack, state))) {
            // The single block item is wrapped in a one-slot container as the recipe input. With
            // no matching recipe, nothing more happens to the block.
            Optional<SmeltingRecipe> recipe = level.m_7465_()
                    .m_44015_(RecipeType.f_44108_, new SimpleContainer(blockItem), level);

            if (recipe.isPresent()) {
                ItemStack smeltedItem = recipe.get().m_8043_(level.m_9598_()).m_41777_();

                // A non-player miner gets no smelted item, yet the position is still cleared
                // below.
                if (miner instanceof Player player) {
                    // Sem espaço no inventário, dropa no chão
                    if (!player.m_150109_().m_36054_(smeltedItem)) {
                        player.m_36176_(smeltedItem, false);
                    }

                    player.m_5661_(
                            Component.m_237113_("🔥 Auto-Smelted!")
                                    .m_130940_(ChatFormatting.GOLD),
                            true);
                }

                if (level instanceof ServerLevel serverLevel) {
                    serverLevel.m_8767_(ParticleTypes.f_123744_,
                            pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5,
                            10, 0.3, 0.3, 0.3, 0.02);
                }

                level.m_5594_(null, pos, SoundEvents.f_11936_, SoundSource.BLOCKS, 0.5F, 1.5F);

                // Clears pos with false as the second argument. This runs after the block was
                // already mined, so it acts on whatever now sits at that position.
                level.m_46961_(pos, false);
            }
        }

        // Reached for every server-side break that isn't instant, whether or not anything was
        // smelted.
        stack.m_41622_(1, miner, entity -> entity.m_21166_(EquipmentSlot.MAINHAND));
        return true;
    }

    @Override
    public void m_6883_(ItemStack stack, Level level, Entity entity, int slotId, boolean isSelected) {
        if (!(entity instanceof Player player)) return;

        // The hand check compares items, not this slot, so any stack of this axe in either hand
        // triggers it, whatever slot this call came from.
        ItemStack mainHand = player.m_21205_();
        ItemStack offHand = player.m_21206_();

        // Resistência ao fogo enquanto segura o machado
        if (mainHand.m_41720_() == this || offHand.m_41720_() == this) {
            // Duration 20, amplifier 0, with both flags false, applied on both sides every tick
            // the axe is held. Once the axe leaves both hands, the effect runs out within 20
            // ticks.
            player.m_7292_(new MobEffectInstance(MobEffects.f_19607_, 20, 0, false, false));
        }

        // Partículas no cliente a cada 5 ticks
        if (level.f_46443_ && isSelected && level.m_46467_() % 5 == 0) {
            // Every 5 game ticks on the client while selected, offset within ±0.25 per axis around
            // a point one block above the feet.
            double x = player.m_20185_() + (level.f_46441_.m_188500_() - 0.5) * 0.5;
            double y = player.m_20186_() + 1.0 + (level.f_46441_.m_188500_() - 0.5) * 0.5;
            double z = player.m_20189_() + (level.f_46441_.m_188500_() - 0.5) * 0.5;
            level.m_7106_(ParticleTypes.f_123744_, x, y, z, 0, 0.02, 0);
        }
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        tooltip.add(Component.m_237113_(""));
        tooltip.add(Component.m_237113_("Forged with volcanic flames")
                .m_130944_(ChatFormatting.GRAY, ChatFormatting.ITALIC));
        tooltip.add(Component.m_237113_(""));
        tooltip.add(Component.m_237113_("Special Abilities:").m_130940_(ChatFormatting.YELLOW));
        tooltip.add(Component.m_237113_("• Sets enemies on fire").m_130940_(ChatFormatting.RED));
        tooltip.add(Component.m_237113_("• Auto-smelts mined blocks").m_130940_(ChatFormatting.GOLD));
        tooltip.add(Component.m_237113_("• Fire Resistance (when held)").m_130940_(ChatFormatting.AQUA));
    }

    @Override
    public boolean m_5812_(ItemStack stack) {
        return true;
    }
}
