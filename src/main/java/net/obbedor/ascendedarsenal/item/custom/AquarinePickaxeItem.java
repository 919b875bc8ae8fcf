/*
 * A pickaxe that adds water-themed extras to normal PickaxeItem behaviour. Breaking a block adds
 * server-side bubble and drip particles, plus a sound when the miner is a player in water, then
 * passes to the parent for the usual break handling. On every inventory tick it grants short
 * effects while the item is in either hand, more of them in water, and spawns client-side drip
 * particles for the selected slot underwater. The tooltip and glint are fixed.
 */
package net.obbedor.ascendedarsenal.item.custom;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

public class AquarinePickaxeItem extends PickaxeItem {
    
    public AquarinePickaxeItem(Tier tier, int attackDamage, float attackSpeed, Properties properties) {
        super(tier, attackDamage, attackSpeed, properties);
    }
    
    @Override
public float m_8102_(ItemStack stack, BlockState state) {
    return super.m_8102_(stack, state);
}


    
    @Override
    public boolean m_6813_(ItemStack stack, Level level, BlockState state, BlockPos pos, LivingEntity miner) {
        // Particles and sound are produced only on the server. The parent is still called on both
        // sides and supplies the return value.
        if (!level.f_46443_) {
            // Efeitos quando quebra um bloco
            if (level instanceof ServerLevel serverLevel) {
                // Bolhas
                serverLevel.m_8767_(ParticleTypes.f_123769_, 
                    pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5,
                    10, 0.3, 0.3, 0.3, 0.1);
                
                // Gota d'água
                serverLevel.m_8767_(ParticleTypes.f_123795_,
                    pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5,
                    5, 0.2, 0.2, 0.2, 0.05);
            }
            
            // Som aquático ao quebrar
            if (miner instanceof Player player && player.m_20069_()) {
                // Plays the sound at the broken block, and only when the miner is a player
                // standing in water.
                level.m_5594_(null, pos, SoundEvents.f_12279_, 
                    SoundSource.BLOCKS, 0.5F, 1.2F);
            }
        }
        // The parent handles the tool's usual wear for the break, and its result is passed
        // through.
        return super.m_6813_(stack, level, state, pos, miner);
    }
    
    @Override
    public void m_6883_(ItemStack stack, Level level, Entity entity, int slotId, boolean isSelected) {
        // Runs for this stack on every tick it sits in a player's inventory, on both client and
        // server.
        if (entity instanceof Player player) {
            // Verifica se o item está sendo segurado
            ItemStack mainHand = player.m_21205_();
            ItemStack offHand = player.m_21206_();
            // Compares the item, not this stack, so any copy in either hand counts. This holds
            // even when the tick is for a stack elsewhere in the inventory.
            boolean isHeld = mainHand.m_41720_() == this || offHand.m_41720_() == this;
            
            // Each effect lasts 20 ticks and is re-added every tick, so it holds while the item is
            // held and drops off about a second after. Amplifier 2 is level III, and the false
            // flags mean no ambient marker and no swirl particles. Night Vision uses 220 ticks,
            // which stays above the 200 ticks where the vanilla effect starts to flicker.
            if (isHeld) {
                // Water Breathing
                player.m_7292_(new MobEffectInstance(MobEffects.f_19608_, 20, 0, false, false));
                
                // Efeitos quando está na água
                if (player.m_20069_()) {
                    // Haste
                    player.m_7292_(new MobEffectInstance(MobEffects.f_19598_, 20, 2, false, false));
                    
                    // Dolphin's Grace
                    player.m_7292_(new MobEffectInstance(MobEffects.f_19593_, 20, 2, false, false));
                    
                    // Night Vision
                    player.m_7292_(new MobEffectInstance(MobEffects.f_19611_, 220, 0, false, false));
                }
            }
            
            // Partículas constantes quando o item está na mão
            if (level.f_46443_ && isSelected && player.m_20069_()) {
                // Particles need the selected hotbar slot, so an off-hand copy never makes them.
                // They appear on every fifth game tick, four times a second at 20 ticks per
                // second. Each drip lands within ±0.4 of the player horizontally and 0 to 1.5
                // above the feet, rising at 0.1.
                if (level.m_46467_() % 5 == 0) {
                    double x = player.m_20185_() + (level.f_46441_.m_188500_() - 0.5) * 0.8;
                    double y = player.m_20186_() + level.f_46441_.m_188500_() * 1.5;
                    double z = player.m_20189_() + (level.f_46441_.m_188500_() - 0.5) * 0.8;
                    level.m_7106_(ParticleTypes.f_123795_, x, y, z, 0, 0.1, 0);
                }
            }
        }
    }
    
    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        // Fixed lines that never read the stack or the level.
        tooltip.add(Component.m_237113_(""));
        tooltip.add(Component.m_237113_("Forged from deep ocean crystal")
            .m_130944_(ChatFormatting.GRAY, ChatFormatting.ITALIC));
        tooltip.add(Component.m_237113_(""));
        tooltip.add(Component.m_237113_("Special Abilities:").m_130940_(ChatFormatting.YELLOW));
        tooltip.add(Component.m_237113_("• Instant mining underwater").m_130940_(ChatFormatting.AQUA));
        tooltip.add(Component.m_237113_("• Water Breathing").m_130940_(ChatFormatting.BLUE));
        tooltip.add(Component.m_237113_("• Dolphin's Grace III").m_130940_(ChatFormatting.BLUE));
        tooltip.add(Component.m_237113_("• Night Vision underwater").m_130940_(ChatFormatting.DARK_AQUA));
        tooltip.add(Component.m_237113_(""));
        tooltip.add(Component.m_237113_("Perfect for ocean monuments!")
            .m_130944_(ChatFormatting.DARK_GRAY, ChatFormatting.ITALIC));
    }
    
    @Override
    public boolean m_5812_(ItemStack stack) {
        return true;
    }
}
