// Stand-in for Minecraft's RecipeType, for running the mod here.
package net.minecraft.world.item.crafting;

public class RecipeType<T extends Recipe<?>> {
    public static final RecipeType<SmeltingRecipe> f_44108_ = new RecipeType<>();
}
