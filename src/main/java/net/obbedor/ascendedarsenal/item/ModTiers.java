/*
 * Defines the SAVAGE tool tier as a ForgeTier: level 2, 500 uses, speed 6, damage bonus 5,
 * enchantability 14, a block tag and a lazily built repair ingredient.
 */
package net.obbedor.ascendedarsenal.item;

import net.minecraft.tags.BlockTags;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraftforge.common.ForgeTier;

public class ModTiers {
    public static final Tier SAVAGE = new ForgeTier(2,
            500, 6f, 5f, 14,
            BlockTags.f_144285_, () -> Ingredient.m_43929_(Items.f_42416_));
}
