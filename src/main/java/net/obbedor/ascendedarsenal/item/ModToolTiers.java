/*
 * Defines the mod's tool tiers as static Forge tiers. Each tier carries a mining level, uses,
 * speed, attack bonus, enchantability, the block tag it is checked against and a supplier for its
 * repair ingredient. TEST and the five level-5 tiers are also registered with TierSortingRegistry,
 * which places each one after the tiers in its first list and before those in its second. SAVAGE
 * and SHADOW are built but never registered. The fields are static finals, so registration runs
 * when this class is first initialised.
 */
package net.obbedor.ascendedarsenal.item;

import java.util.List;

import net.obbedor.ascendedarsenal.util.ModTags;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.Tiers;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraftforge.common.ForgeTier;
import net.minecraftforge.common.TierSortingRegistry;

public class ModToolTiers {

    /**
     * Sorted directly after WOOD with nothing listed after it; its repair ingredient is resolved
     * lazily, so ModItems.ELEMENTAL_CROWN only has to exist when the supplier is called.
     */
    public static final Tier TEST = TierSortingRegistry.registerTier(
            new ForgeTier(0,1, 2f,0f,10,
                    ModTags.Blocks.NEEDS_TEST_TOOL, () -> Ingredient.m_43929_(ModItems.ELEMENTAL_CROWN.get())),
            new ResourceLocation("ascendedarsenal","test"), List.of(Tiers.WOOD),List.of());

    /**
     * Plain ForgeTier with no sorting entry. Its block tag and repair item come from vanilla
     * fields, and the repair ingredient is only built when the supplier runs.
     */
    public static final Tier SAVAGE = new ForgeTier(2, 500, 6f, 5f, 14,
            BlockTags.f_144285_, () -> Ingredient.m_43929_(Items.f_42416_));

    /**
     * Same shape as SAVAGE one level up, with 700 uses, speed 8 and an attack bonus of 8. It is
     * also left out of TierSortingRegistry.
     */
    public static final Tier SHADOW = new ForgeTier(3, 700, 8f, 8f, 18,
            BlockTags.f_144284_, () -> Ingredient.m_43929_(Items.f_42418_));

    /**
     * The five tiers from here down share the same numbers: level 5, 3241 uses, speed 10, bonus 5
     * and enchantability 20. Each sits right after NETHERITE with nothing listed after it, so they
     * rank as peers and differ only in their required block tag and repair ingot.
     */
    public static final Tier CELESTIUM = TierSortingRegistry.registerTier(
            new ForgeTier(5, 3241, 10f, 5f, 20,
                    ModTags.Blocks.NEEDS_CELESTIUM_TOOL, () -> Ingredient.m_43929_(ModItems.CELESTIUM_INGOT.get())),
            new ResourceLocation("ascendedarsenal", "celestium"), List.of(Tiers.NETHERITE), List.of());

    public static final Tier IGNITIUM = TierSortingRegistry.registerTier(
            new ForgeTier(5, 3241, 10f, 5f, 20,
                    ModTags.Blocks.NEEDS_IGNITIUM_TOOL, () -> Ingredient.m_43929_(ModItems.IGNITIUM_INGOT.get())),
            new ResourceLocation("ascendedarsenal", "ignitium"), List.of(Tiers.NETHERITE), List.of());

    public static final Tier AQUARINE = TierSortingRegistry.registerTier(
            new ForgeTier(5, 3241, 10f, 5f, 20,
                    ModTags.Blocks.NEEDS_AQUARINE_TOOL, () -> Ingredient.m_43929_(ModItems.AQUARINE_INGOT.get())),
            new ResourceLocation("ascendedarsenal", "aquarine"), List.of(Tiers.NETHERITE), List.of());

    public static final Tier VOIDSTEEL = TierSortingRegistry.registerTier(
            new ForgeTier(5, 3241, 10f, 5f, 20,
                    ModTags.Blocks.NEEDS_VOIDSTEEL_TOOL, () -> Ingredient.m_43929_(ModItems.VOIDSTEEL_INGOT.get())),
            new ResourceLocation("ascendedarsenal", "voidsteel"), List.of(Tiers.NETHERITE), List.of());

    public static final Tier VERDANTIUM = TierSortingRegistry.registerTier(
            new ForgeTier(5, 3241, 10f, 5f, 20,
                    ModTags.Blocks.NEEDS_VERDANTIUM_TOOL, () -> Ingredient.m_43929_(ModItems.VERDANTIUM_INGOT.get())),
            new ResourceLocation("ascendedarsenal", "verdantium"), List.of(Tiers.NETHERITE), List.of());

}
