// Stand-in for Minecraft's RecipeManager, for running the mod here.
package net.minecraft.world.item.crafting;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.minecraft.world.Container;
import net.minecraft.world.level.Level;

/** The recipes the world was set up with. */
public class RecipeManager {
    private final List<Recipe<?>> recipes = new ArrayList<>();

    public void addRecipe(Recipe<?> recipe) {
        recipes.add(recipe);
    }

    /** The first recipe of the type that matches the container. */
    @SuppressWarnings("unchecked")
    public <C extends Container, T extends Recipe<C>> Optional<T> m_44015_(RecipeType<T> type, C container, Level level) {
        for (Recipe<?> recipe : recipes) {
            if (recipe.getType() == type && ((T) recipe).matches(container, level)) return Optional.of((T) recipe);
        }
        return Optional.empty();
    }
}
