/*
 * Turns a helmet into a switchable set of powers whose mode is kept as a string in the stack's
 * tag. Each inventory tick returns early unless the worn head-slot stack is this one. Otherwise
 * the server applies the mode's effects once every 20 game ticks and the client spawns the mode's
 * particles every 5. getMode, setMode and cycleMode read and write that tag, with SUPREME as the
 * fallback for missing or unreadable values. The tooltip shows the same mode, with a detailed view
 * while Shift is held.
 */
package net.obbedor.ascendedarsenal.item.custom;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public class ElementalCrownItem extends ArmorItem {
    /**
     * Holds the enum constant name, for example "WATER", not the display label, because getMode
     * parses it back with valueOf.
     */
    private static final String MODE_TAG = "ElementalMode";

    /**
     * Declaration order is the cycle order used by next(), so reordering or inserting constants
     * changes which mode each switch lands on.
     */
    public enum ElementalMode {
        FIRE("Fire", ChatFormatting.RED),
        WATER("Aqua", ChatFormatting.BLUE),
        EARTH("Terra", ChatFormatting.GREEN),
        SOUL("Soul", ChatFormatting.LIGHT_PURPLE),
        STRENGTH("Strength", ChatFormatting.GOLD),
        SUPREME("Supreme", ChatFormatting.AQUA);

        /**
         * This is the label shown in chat and tooltips; it is distinct from the constant's own
         * name(), which is what gets stored in the tag.
         */
        private final String name;
        private final ChatFormatting color;

        ElementalMode(String name, ChatFormatting color) {
            this.name = name;
            this.color = color;
        }

        public String getName() { return name; }
        public ChatFormatting getColor() { return color; }

        /**
         * Wraps with a modulo: SUPREME is ordinal 5 and (5 + 1) % 6 = 0, so the cycle returns to
         * FIRE.
         */
        public ElementalMode next() {
            int nextIndex = (this.ordinal() + 1) % values().length;
            return values()[nextIndex];
        }
    }

    public ElementalCrownItem(ArmorMaterial material, Properties properties) {
        super(material, Type.HELMET, properties);
    }

    @Override
    public void m_6883_(ItemStack stack, Level level, Entity entity, int slotId, boolean isSelected) {
        if (entity instanceof Player player) {
            ItemStack helmet = player.m_6844_(EquipmentSlot.HEAD);
            // The tick runs for this item anywhere in the inventory, so it stops unless the head
            // slot holds this very stack.
            if (helmet != stack) {
                return;
            }

            ElementalMode mode = getMode(stack);

            // Efeitos do modo no servidor
            if (!level.f_46443_ && level.m_46467_() % 20 == 0) {
                applyModeEffects(player, mode);
            }

            // Partículas do modo no cliente
            if (level.f_46443_ && level.m_46467_() % 5 == 0) {
                spawnModeParticles(level, player, mode);
            }
        }
    }

    /**
     * Runs on the server only. An amplifier of 1 means level II. The two false flags make each
     * effect non-ambient and hide its particles, leaving the crown's own particles as the only
     * visual.
     */
    private void applyModeEffects(Player player, ElementalMode mode) {
        switch (mode) {
            case FIRE -> {
                // Imunidade ao fogo
                player.m_7292_(new MobEffectInstance(MobEffects.f_19607_, 60, 0, false, false));
                // Queima inimigos próximos
                player.m_9236_().m_6443_(LivingEntity.class,
                        player.m_20191_().m_82400_(3.0),
                        e -> e != player && player.m_6779_(e))
                        .forEach(e -> e.m_20254_(3));
            }
            case WATER -> {
                // Respiração aquática e nado rápido
                player.m_7292_(new MobEffectInstance(MobEffects.f_19608_, 60, 0, false, false));
                player.m_7292_(new MobEffectInstance(MobEffects.f_19593_, 60, 0, false, false));
            }
            case EARTH -> {
                // Resistência
                player.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 60, 1, false, false));
                // Haste
                player.m_7292_(new MobEffectInstance(MobEffects.f_19598_, 60, 0, false, false));
            }
            case SOUL -> {
                // Regeneração e saturação
                player.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 60, 1, false, false));
                player.m_7292_(new MobEffectInstance(MobEffects.f_19618_, 60, 1, false, false));
                // Healing nearby allies
                player.m_9236_().m_6443_(Player.class,
                        player.m_20191_().m_82400_(5.0),
                        p -> p != player)
                        .forEach(p -> p.m_5634_(0.5f));
            }
            case STRENGTH -> {
                // Força II
                player.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 60, 1, false, false));
                // Velocidade
                player.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 60, 0, false, false));
            }
            // Six effects are applied, each at amplifier 0. Unlike EARTH, SOUL and STRENGTH,
            // nothing here reaches level II, and no burning or ally healing takes place.
            case SUPREME -> {
                // Todos os efeitos
                player.m_7292_(new MobEffectInstance(MobEffects.f_19607_, 60, 0, false, false));
                player.m_7292_(new MobEffectInstance(MobEffects.f_19608_, 60, 0, false, false));
                player.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 60, 0, false, false));
                player.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 60, 0, false, false));
                player.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 60, 0, false, false));
                player.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 60, 0, false, false));
            }
        }
    }

    private void spawnModeParticles(Level level, Player player, ElementalMode mode) {
        double x = player.m_20185_();
        // Particles start two blocks above the player's feet.
        double y = player.m_20186_() + 2.0;
        double z = player.m_20189_();

        for (int i = 0; i < 2; i++) {
            // A random value in [0, 1) shifted by 0.5 and halved gives a horizontal spread of
            // ±0.25 blocks around the player.
            double offsetX = (level.f_46441_.m_188500_() - 0.5) * 0.5;
            double offsetZ = (level.f_46441_.m_188500_() - 0.5) * 0.5;

            switch (mode) {
                case FIRE -> level.m_7106_(ParticleTypes.f_123744_,
                        x + offsetX, y, z + offsetZ, 0, 0.05, 0);
                case WATER -> level.m_7106_(ParticleTypes.f_123803_,
                        x + offsetX, y, z + offsetZ, 0, -0.05, 0);
                case EARTH -> level.m_7106_(ParticleTypes.f_123748_,
                        x + offsetX, y, z + offsetZ, 0, 0.05, 0);
                case SOUL -> level.m_7106_(ParticleTypes.f_123746_,
                        x + offsetX, y, z + offsetZ, 0, 0.05, 0);
                case STRENGTH -> level.m_7106_(ParticleTypes.f_123797_,
                        x + offsetX, y, z + offsetZ, 0, 0.05, 0);
                // Only SUPREME adds random sideways drift, of up to ±0.05 per axis. The other
                // modes move purely upward, except WATER, which drifts downward.
                case SUPREME -> level.m_7106_(ParticleTypes.f_123809_,
                        x + offsetX, y, z + offsetZ,
                        (level.f_46441_.m_188500_() - 0.5) * 0.1, 0.05,
                        (level.f_46441_.m_188500_() - 0.5) * 0.1);
            }
        }
    }

    public static ElementalMode getMode(ItemStack stack) {
        // A stack with no tag, or without the key, counts as SUPREME, so a newly made crown starts
        // in that mode.
        if (!stack.m_41782_() || !stack.m_41783_().m_128441_(MODE_TAG)) {
            return ElementalMode.SUPREME;
        }
        try {
            return ElementalMode.valueOf(stack.m_41783_().m_128461_(MODE_TAG));
        } catch (IllegalArgumentException e) {
            return ElementalMode.SUPREME;
        }
    }

    public static void setMode(ItemStack stack, ElementalMode mode) {
        // Writes name(), the exact form getMode parses back, creating the stack's tag first if it
        // has none.
        stack.m_41784_().m_128359_(MODE_TAG, mode.name());
    }

    /**
     * Advances one step from the current mode, so an untouched crown goes from SUPREME to FIRE
     * first. It then plays a sound at the player, shows the new mode in the action bar, and on a
     * server level only, bursts 20 particles around the upper body.
     */
    public static void cycleMode(ItemStack stack, Player player) {
        ElementalMode currentMode = getMode(stack);
        ElementalMode nextMode = currentMode.next();
        setMode(stack, nextMode);

        // A null player argument makes the sound play for everyone nearby, including this player.
        player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                SoundEvents.f_11871_, SoundSource.PLAYERS, 0.5f, 1.0f);

        player.m_5661_(Component.m_237113_("Elemental Mode: ")
                .m_7220_(Component.m_237113_(nextMode.getName()).m_130940_(nextMode.getColor())), true);

        // Server-side particle sending reaches nearby clients; on a client level this step is
        // skipped entirely.
        if (player.m_9236_() instanceof ServerLevel serverLevel) {
            serverLevel.m_8767_(ParticleTypes.f_123809_,
                    player.m_20185_(), player.m_20186_() + 1.5, player.m_20189_(),
                    20, 0.5, 0.5, 0.5, 0.1);
        }
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        ElementalMode mode = getMode(stack);

        // With Shift held the tooltip shows the full power list; otherwise it shows only the mode
        // name and a hint.
        if (Screen.m_96638_()) {
            tooltip.add(Component.m_237113_(""));
            tooltip.add(Component.m_237113_("Current Mode: ").m_130940_(ChatFormatting.GRAY)
                    .m_7220_(Component.m_237113_(mode.getName()).m_130940_(mode.getColor())));
            tooltip.add(Component.m_237113_(""));
            tooltip.add(Component.m_237113_("Powers:").m_130940_(ChatFormatting.GOLD));

            // These lines only describe the powers; the effects themselves come from
            // applyModeEffects, so the two switches must be kept in step by hand.
            switch (mode) {
                case FIRE -> {
                    tooltip.add(Component.m_237113_("• Fire Immunity").m_130940_(ChatFormatting.RED));
                    tooltip.add(Component.m_237113_("• Set Enemies on Fire").m_130940_(ChatFormatting.RED));
                }
                case WATER -> {
                    tooltip.add(Component.m_237113_("• Water Breathing").m_130940_(ChatFormatting.BLUE));
                    tooltip.add(Component.m_237113_("• Fast Swim Speed").m_130940_(ChatFormatting.BLUE));
                }
                case EARTH -> {
                    tooltip.add(Component.m_237113_("• Resistance II").m_130940_(ChatFormatting.GREEN));
                    tooltip.add(Component.m_237113_("• Haste").m_130940_(ChatFormatting.GREEN));
                }
                case SOUL -> {
                    tooltip.add(Component.m_237113_("• Regeneration II").m_130940_(ChatFormatting.LIGHT_PURPLE));
                    tooltip.add(Component.m_237113_("• Saturation").m_130940_(ChatFormatting.LIGHT_PURPLE));
                    tooltip.add(Component.m_237113_("• Heal Nearby Allies").m_130940_(ChatFormatting.LIGHT_PURPLE));
                }
                case STRENGTH -> {
                    tooltip.add(Component.m_237113_("• Strength II").m_130940_(ChatFormatting.GOLD));
                    tooltip.add(Component.m_237113_("• Speed Boost").m_130940_(ChatFormatting.GOLD));
                }
                case SUPREME -> {
                    tooltip.add(Component.m_237113_("• ALL Powers!").m_130944_(ChatFormatting.AQUA, ChatFormatting.BOLD));
                }
            }

            tooltip.add(Component.m_237113_(""));
            tooltip.add(Component.m_237113_("Press ").m_130940_(ChatFormatting.GRAY)
                    .m_7220_(Component.m_237113_("[Key]").m_130940_(ChatFormatting.YELLOW))
                    .m_7220_(Component.m_237113_(" to change mode").m_130940_(ChatFormatting.GRAY)));
        } else {
            tooltip.add(Component.m_237113_("Mode: ").m_130940_(ChatFormatting.GRAY)
                    .m_7220_(Component.m_237113_(mode.getName()).m_130940_(mode.getColor())));
            tooltip.add(Component.m_237113_("Hold Shift for details")
                    .m_130944_(ChatFormatting.DARK_GRAY, ChatFormatting.ITALIC));
        }
    }

    @Override
    public boolean m_5812_(ItemStack stack) {
        return true;
    }
}
