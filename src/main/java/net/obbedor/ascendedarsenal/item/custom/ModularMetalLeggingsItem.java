/*
 * Keeps up to three metals as string entries in a leggings stack's tag and turns them into potion
 * effects on the player wearing it. The tick override returns unless the entity is a player whose
 * legs slot holds this item. Then, once every 20 game ticks and only when the level's f_46443_
 * flag is false, it hands the worn stack to applyMetalEffects, which reads the metals through
 * getInstalledMetals. The static slot helpers address those entries by slot numbers 1 to 3, and
 * the tooltip and glint overrides read the same entries.
 */
package net.obbedor.ascendedarsenal.item.custom;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public class ModularMetalLeggingsItem extends ArmorItem {

    // NBT tags para as 3 slots
    private static final String SLOT_1_TAG = "MetalSlot1";
    private static final String SLOT_2_TAG = "MetalSlot2";
    private static final String SLOT_3_TAG = "MetalSlot3";

    // Enum para tipos de metal
    public enum MetalType {
        /**
         * Stands for an empty slot: getMetalInSlot returns it for a missing, unknown or
         * out-of-range slot, and setMetalInSlot deletes the entry instead of storing it.
         */
        NONE("None", ChatFormatting.GRAY, ""),
        CELESTIUM("Celestium", ChatFormatting.GOLD, "ascendedarsenal:celestium_ingot"),
        IGNITIUM("Ignitium", ChatFormatting.RED, "ascendedarsenal:ignitium_ingot"),
        AQUARINE("Aquarine", ChatFormatting.AQUA, "ascendedarsenal:aquarine_ingot"),
        VOIDSTEEL("Voidsteel", ChatFormatting.DARK_PURPLE, "ascendedarsenal:voidsteel_ingot"),
        VERDANTIUM("Verdantium", ChatFormatting.GREEN, "ascendedarsenal:verdantium_ingot");

        /**
         * Display text for tooltips only. The tag stores the constant name from name(), so
         * IGNITIUM is stored while Ignitium is shown.
         */
        private final String name;
        private final ChatFormatting color;
        private final String itemId;

        MetalType(String name, ChatFormatting color, String itemId) {
            this.name = name;
            this.color = color;
            this.itemId = itemId;
        }

        public String getName() { return name; }
        public ChatFormatting getColor() { return color; }
        public String getItemId() { return itemId; }
    }

    public ModularMetalLeggingsItem(ArmorMaterial material, Properties properties) {
        super(material, Type.LEGGINGS, properties);
    }

    @Override
    public void m_6883_(ItemStack stack, Level level, Entity entity, int slotId, boolean isSelected) {
        if (!(entity instanceof Player player)) return;

        // Verifica se está vestindo
        ItemStack leggings = player.m_6844_(EquipmentSlot.LEGS);
        // The check is on whatever sits in the legs slot, not on the ticking stack, and the
        // effects are then read from that worn stack.
        if (leggings.m_41720_() != this) return;

        // Aplica efeitos dos metais instalados
        if (!level.f_46443_ && level.m_46467_() % 20 == 0) { // A cada segundo
            applyMetalEffects(player, leggings);
        }
    }

    private void applyMetalEffects(Player player, ItemStack stack) {
        List<MetalType> metals = getInstalledMetals(stack);

        // The list may hold the same metal more than once, and each copy runs its case again in
        // the same pass.
        for (MetalType metal : metals) {
            switch (metal) {
                case CELESTIUM:
                    // Regeneração + Resistência
                    player.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 60, 0, false, false));
                    player.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 60, 0, false, false));
                    break;

                case IGNITIUM:
                    // Fire Resistance
                    player.m_7292_(new MobEffectInstance(MobEffects.f_19607_, 60, 0, false, false));
                    break;

                case AQUARINE:
                    // Water Breathing + Dolphin's Grace na água
                    player.m_7292_(new MobEffectInstance(MobEffects.f_19608_, 60, 0, false, false));
                    // This second effect is granted only while m_20069_ holds, and it runs out
                    // within 60 ticks after that stops.
                    if (player.m_20069_()) {
                        player.m_7292_(new MobEffectInstance(MobEffects.f_19593_, 60, 0, false, false));
                    }
                    break;

                case VOIDSTEEL:
                    // Wither Immunity + Absorption
                    if (player.m_21023_(MobEffects.f_19615_)) {
                        player.m_21195_(MobEffects.f_19615_);
                    }
                    player.m_7292_(new MobEffectInstance(MobEffects.f_19617_, 60, 0, false, false));
                    break;

                case VERDANTIUM:
                    // Saturation + Regeneração II
                    player.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 60, 1, false, false));
                    player.m_7292_(new MobEffectInstance(MobEffects.f_19618_, 60, 0, false, false));
                    break;
            }
        }

        if (metals.contains(MetalType.IGNITIUM)) {
            // Já tem Fire Resistance
        }
    }

    // Métodos utilitários para gerenciar metais

    public static List<MetalType> getInstalledMetals(ItemStack stack) {
        // Slots are read in order 1 to 3 and absent entries are skipped. With slots 1 and 3
        // filled, the result is a two-element list in slot order; with no tag, it is an empty
        // list.
        List<MetalType> metals = new ArrayList<>();
        CompoundTag nbt = stack.m_41783_();

        if (nbt != null) {
            if (nbt.m_128441_(SLOT_1_TAG)) {
                // A stored name that matches no constant makes valueOf throw
                // IllegalArgumentException here, while getMetalInSlot catches it and returns NONE.
                metals.add(MetalType.valueOf(nbt.m_128461_(SLOT_1_TAG)));
            }
            if (nbt.m_128441_(SLOT_2_TAG)) {
                metals.add(MetalType.valueOf(nbt.m_128461_(SLOT_2_TAG)));
            }
            if (nbt.m_128441_(SLOT_3_TAG)) {
                metals.add(MetalType.valueOf(nbt.m_128461_(SLOT_3_TAG)));
            }
        }

        return metals;
    }

    public static MetalType getMetalInSlot(ItemStack stack, int slot) {
        CompoundTag nbt = stack.m_41783_();
        if (nbt == null) return MetalType.NONE;

        String tag = null;
        // Any slot number other than 1, 2 or 3 leaves tag null, so the method falls through to
        // NONE.
        switch (slot) {
            case 1: tag = SLOT_1_TAG; break;
            case 2: tag = SLOT_2_TAG; break;
            case 3: tag = SLOT_3_TAG; break;
        }

        if (tag != null && nbt.m_128441_(tag)) {
            try {
                return MetalType.valueOf(nbt.m_128461_(tag));
            } catch (IllegalArgumentException e) {
                return MetalType.NONE;
            }
        }

        return MetalType.NONE;
    }

    /**
     * Writes metal.name(), the form valueOf reads back. NONE removes the entry so every reader
     * sees the slot as empty, and a slot outside 1 to 3 changes nothing.
     */
    public static void setMetalInSlot(ItemStack stack, int slot, MetalType metal) {
        String tag = null;
        switch (slot) {
            case 1: tag = SLOT_1_TAG; break;
            case 2: tag = SLOT_2_TAG; break;
            case 3: tag = SLOT_3_TAG; break;
        }

        if (tag != null) {
            if (metal == MetalType.NONE) {
                stack.m_41784_().m_128473_(tag);
            } else {
                stack.m_41784_().m_128359_(tag, metal.name());
            }
        }
    }

    /**
     * Returns true as soon as any of slots 1 to 3 reads as NONE through getMetalInSlot, which
     * includes a slot holding an unrecognised name.
     */
    public static boolean hasEmptySlot(ItemStack stack) {
        for (int i = 1; i <= 3; i++) {
            if (getMetalInSlot(stack, i) == MetalType.NONE) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the lowest empty slot number, so with slots 1 and 2 filled it gives 3. It returns -1
     * once all three slots hold metals.
     */
    public static int getFirstEmptySlot(ItemStack stack) {
        for (int i = 1; i <= 3; i++) {
            if (getMetalInSlot(stack, i) == MetalType.NONE) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        tooltip.add(Component.m_237113_(""));

        List<MetalType> metals = getInstalledMetals(stack);

        // Once at least one metal is installed, the tooltip switches to a per-slot listing that
        // shows all three slots, empty ones included.
        if (metals.isEmpty()) {
            tooltip.add(Component.m_237113_("No metals installed")
                    .m_130944_(ChatFormatting.GRAY, ChatFormatting.ITALIC));
            tooltip.add(Component.m_237113_("Use Upgrade Station to add metals")
                    .m_130944_(ChatFormatting.DARK_GRAY, ChatFormatting.ITALIC));
        } else {
            tooltip.add(Component.m_237113_("Installed Metals:").m_130940_(ChatFormatting.YELLOW));

            for (int i = 0; i < 3; i++) {
                MetalType metal = getMetalInSlot(stack, i + 1);
                if (metal != MetalType.NONE) {
                    tooltip.add(Component.m_237113_("  Slot " + (i + 1) + ": ")
                            .m_130940_(ChatFormatting.GRAY)
                            .m_7220_(Component.m_237113_(metal.getName())
                                    .m_130940_(metal.getColor())));
                } else {
                    tooltip.add(Component.m_237113_("  Slot " + (i + 1) + ": Empty")
                            .m_130940_(ChatFormatting.DARK_GRAY));
                }
            }
        }

        // Mostra efeitos
        if (Screen.m_96638_()) {
            tooltip.add(Component.m_237113_(""));
            tooltip.add(Component.m_237113_("Active Effects:").m_130940_(ChatFormatting.GOLD));

            // One block is written per entry of the installed list, so a metal in two slots is
            // listed twice. These lines are fixed text, kept apart from the effects that
            // applyMetalEffects actually grants.
            for (MetalType metal : metals) {
                tooltip.add(Component.m_237113_(""));
                tooltip.add(Component.m_237113_("◆ " + metal.getName())
                        .m_130944_(metal.getColor(), ChatFormatting.BOLD));

                switch (metal) {
                    case CELESTIUM:
                        tooltip.add(Component.m_237113_("  • Regeneration I")
                                .m_130940_(ChatFormatting.LIGHT_PURPLE));
                        tooltip.add(Component.m_237113_("  • Resistance I")
                                .m_130940_(ChatFormatting.BLUE));
                        break;
                    case IGNITIUM:
                        tooltip.add(Component.m_237113_("  • Fire Resistance")
                                .m_130940_(ChatFormatting.GOLD));
                        tooltip.add(Component.m_237113_("  • Burns attackers")
                                .m_130940_(ChatFormatting.RED));
                        break;
                    case AQUARINE:
                        tooltip.add(Component.m_237113_("  • Water Breathing")
                                .m_130940_(ChatFormatting.AQUA));
                        tooltip.add(Component.m_237113_("  • Dolphin's Grace")
                                .m_130940_(ChatFormatting.BLUE));
                        break;
                    case VOIDSTEEL:
                        tooltip.add(Component.m_237113_("  • Wither Immunity")
                                .m_130940_(ChatFormatting.DARK_PURPLE));
                        tooltip.add(Component.m_237113_("  • Absorption I")
                                .m_130940_(ChatFormatting.GOLD));
                        break;
                    case VERDANTIUM:
                        tooltip.add(Component.m_237113_("  • Regeneration II")
                                .m_130940_(ChatFormatting.GREEN));
                        tooltip.add(Component.m_237113_("  • Saturation")
                                .m_130940_(ChatFormatting.YELLOW));
                        break;
                }
            }
        } else {
            tooltip.add(Component.m_237113_(""));
            tooltip.add(Component.m_237113_("Hold Shift for effects")
                    .m_130944_(ChatFormatting.DARK_GRAY, ChatFormatting.ITALIC));
        }
    }

    @Override
    public boolean m_5812_(ItemStack stack) {
        // The stack glints whenever at least one slot entry is present.
        return !getInstalledMetals(stack).isEmpty();
    }
}
