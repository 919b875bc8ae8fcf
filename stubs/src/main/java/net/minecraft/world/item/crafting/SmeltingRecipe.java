// Stand-in for Minecraft's SmeltingRecipe, for running the mod here.
package net.minecraft.world.item.crafting;

import net.minecraft.core.RegistryAccess;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/** Smelts the ingredient in the first slot into the result. */
public class SmeltingRecipe implements Recipe<Container> {
    private final Ingredient ingredient;
    private final ItemStack result;

    public SmeltingRecipe(Ingredient ingredient, ItemStack result) {
        this.ingredient = ingredient;
        this.result = result;
    }

    @Override
    public boolean matches(Container container, Level level) {
        return ingredient.test(container.m_8020_(0));
    }

    @Override
    public ItemStack m_8043_(RegistryAccess registryAccess) {
        return result;
    }

    @Override
    public RecipeType<?> getType() {
        return RecipeType.f_44108_;
    }
}
