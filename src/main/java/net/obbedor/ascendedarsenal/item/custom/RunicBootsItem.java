/*
 * Boots armor item that, while a player wears it in the FEET slot, applies its abilities on one
 * branch of the per-call hook and spawns cycling particles on the other. The hook returns early
 * unless the entity is a Player whose FEET slot holds this item; the f_46443_ flag then picks
 * exactly one branch, effects when false and particles when true. The static onBootsRemoved undoes
 * the flag changes and is never called from this class, so the code that handles unequipping must
 * call it.
 */
package net.obbedor.ascendedarsenal.item.custom;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.network.chat.Component;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public class RunicBootsItem extends ArmorItem {

    public RunicBootsItem(ArmorMaterial material, Properties properties) {
        super(material, Type.BOOTS, properties);
    }

    @Override
    public void m_6883_(ItemStack stack, Level level, Entity entity, int slotId, boolean isSelected) {
        if (entity instanceof Player player) {
            ItemStack boots = player.m_6844_(EquipmentSlot.FEET);

            // The check reads the FEET slot, not the stack argument, so a copy carried in any
            // other slot does nothing unless the player is also wearing one.
            if (boots.m_41720_() != this) {
                return;
            }

            // Apply permanent effects on server side only
            if (!level.f_46443_) {
                applyBootEffects(player, stack, level);
            }

            // Particle effects on client side
            if (level.f_46443_ && level.m_46467_() % 5L == 0L) {
                spawnParticles(level, player);
            }
        }
    }

    private void applyBootEffects(Player player, ItemStack stack, Level level) {
        // Creative Flight - server authoritative
        if (!player.m_150110_().f_35936_) {
            // The flag is written and synced only while it is false, so m_6885_ runs once per
            // change rather than on every call.
            player.m_150110_().f_35936_ = true;
            player.m_6885_(); // Sync to client
        }

        // Speed II
        player.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 20, 1, false, false));

        // Fast Sneaking (when sneaking)
        if (player.m_6144_()) {
            player.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 5, 0, false, false));
        }
    }

    private void spawnParticles(Level level, Player player) {
        // The offset is (r - 0.5) * 0.6 with r from m_188500_ in [0, 1), so the particle lands
        // within 0.3 of the player on x and z; r = 0.9 gives +0.24.
        double x = player.m_20185_() + (level.f_46441_.m_188500_() - 0.5) * 0.6;
        double y = player.m_20186_() + 0.1;
        double z = player.m_20189_() + (level.f_46441_.m_188500_() - 0.5) * 0.6;

        // Particle type cycles every 10 ticks
        SimpleParticleType[] particles = {
                ParticleTypes.f_123809_,
                ParticleTypes.f_175830_,
                ParticleTypes.f_123762_,
                ParticleTypes.f_123796_
        };

        // Each type holds for 10 counter values, which is two spawns under the every-5 rule:
        // m_46467_ 37 gives 3 % 4 = 3, and 45 gives 4 % 4 = 0.
        int index = (int) (level.m_46467_() / 10L) % particles.length;
        level.m_7106_(particles[index], x, y, z, 0, 0.02, 0);
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        tooltip.add(Component.m_237113_(""));
        tooltip.add(Component.m_237113_("Permanent Abilities:").m_130940_(ChatFormatting.GOLD));
        tooltip.add(Component.m_237113_("✈ Creative Flight").m_130940_(ChatFormatting.AQUA));
        tooltip.add(Component.m_237113_("⚡ Speed II").m_130940_(ChatFormatting.YELLOW));
        tooltip.add(Component.m_237113_("🚶 Fast Sneaking").m_130940_(ChatFormatting.GREEN));
        tooltip.add(Component.m_237113_(""));
    }

    // Always show the enchantment glint
    @Override
    public boolean m_5812_(ItemStack stack) {
        return true;
    }

    /**
     * Restore flight state when boots are removed
     */
    public static void onBootsRemoved(Player player) {
        // The flags stay untouched when m_7500_ or m_5833_ is true; otherwise both are cleared,
        // including the one applyBootEffects sets.
        if (!player.m_7500_() && !player.m_5833_()) {
            player.m_150110_().f_35936_ = false;
            player.m_150110_().f_35935_ = false;
            player.m_6885_(); // Sync to client
        }
    }
}
