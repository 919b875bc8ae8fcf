/*
 * Supplies the stats of one armour material, ELEMENTAL, through the ArmorMaterial methods the game
 * calls. Per-piece values are read from four-entry arrays by the ordinal of ArmorItem.Type, and
 * durability is the base value times the material's multiplier. The repair ingredient sits behind
 * a supplier because it reads ModItems entries, which exist only after item registration.
 */
package net.obbedor.ascendedarsenal.item;

import java.util.function.Supplier;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.crafting.Ingredient;

/**
 * Armour materials of the mod's helmet, leggings and boots.
 */
public enum ModArmorMaterials implements ArmorMaterial {
    /**
     * By the constructor's parameter order, 37 is the durability multiplier, 25 the enchantment
     * value, 3.0F the toughness and 0.1F the knockback resistance; the protection array follows
     * the same Type order as the durabilities.
     */
    ELEMENTAL("elemental", 37, new int[]{3, 8, 6, 3}, 25, SoundEvents.f_11679_, 3.0F, 0.1F,
            () -> Ingredient.m_43929_(ModItems.FIRE_GEM.get(), ModItems.AQUA_GEM.get(), ModItems.TERRA_GEM.get(),
                    ModItems.SOUL_GEM.get(), ModItems.STRENGTH_GEM.get()));

    /**
     * Base durability of helmet, chestplate, leggings and boots, in the Type order, multiplied by
     * the material's factor.
     */
    private static final int[] BASE_DURABILITY = {11, 16, 15, 13};

    private final String name;
    private final int durabilityMultiplier;
    private final int[] protectionAmounts;
    private final int enchantmentValue;
    private final SoundEvent equipSound;
    private final float toughness;
    private final float knockbackResistance;
    private final Supplier<Ingredient> repairIngredient;

    ModArmorMaterials(String name, int durabilityMultiplier, int[] protectionAmounts, int enchantmentValue,
                      SoundEvent equipSound, float toughness, float knockbackResistance,
                      Supplier<Ingredient> repairIngredient) {
        this.name = name;
        this.durabilityMultiplier = durabilityMultiplier;
        this.protectionAmounts = protectionAmounts;
        this.enchantmentValue = enchantmentValue;
        this.equipSound = equipSound;
        this.toughness = toughness;
        this.knockbackResistance = knockbackResistance;
        this.repairIngredient = repairIngredient;
    }

    @Override
    public int m_266425_(ArmorItem.Type type) {
        // For ELEMENTAL this gives 11*37 = 407, 16*37 = 592, 15*37 = 555 and 13*37 = 481. Both
        // arrays must keep one entry per Type constant, or the lookup throws
        // ArrayIndexOutOfBoundsException.
        return BASE_DURABILITY[type.ordinal()] * this.durabilityMultiplier;
    }

    @Override
    public int m_7366_(ArmorItem.Type type) {
        return this.protectionAmounts[type.ordinal()];
    }

    @Override
    public int m_6646_() {
        return this.enchantmentValue;
    }

    @Override
    public SoundEvent m_7344_() {
        return this.equipSound;
    }

    @Override
    public Ingredient m_6230_() {
        // The supplier runs on every call, so ModItems is read only when the game asks for the
        // ingredient.
        return this.repairIngredient.get();
    }

    @Override
    public String m_6082_() {
        return "ascendedarsenal:" + this.name;
    }

    @Override
    public float m_6651_() {
        return this.toughness;
    }

    @Override
    public float m_6649_() {
        return this.knockbackResistance;
    }
}
