/*
 * Loads the mod, then prints one line per registry and one line per item of the mod's tab.
 * ModLoader.load runs first, each registry from ForgeRegistry.all() goes through print, and the
 * tab stored under ascendedarsenal:ascendedarsenal_tab is looked up last.
 */
import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistry;

/**
 * Loads the mod on the client side, as Forge would, and prints what it registered and the items
 * of its creative tab in order.
 */
public class Example {
    public static void main(String[] args) {
        // Must come before the registry loop and the tab lookup, since both only read what loading
        // has registered.
        ModLoader.load(Dist.CLIENT);
        for (ForgeRegistry<?> registry : ForgeRegistry.all()) {
            print(registry);
        }
        CreativeModeTab tab = (CreativeModeTab) ForgeRegistry.of(Registries.f_279569_.location())
                .getValue(new ResourceLocation("ascendedarsenal", "ascendedarsenal_tab"));
        System.out.println("Creative tab \"" + tab.getDisplayName().getString() + "\", icon " + tab.getIconItem().m_41720_() + ":");
        for (ItemStack stack : tab.getDisplayItems()) {
            System.out.println("  " + stack.m_41720_());
        }
    }

    private static <V> void print(ForgeRegistry<V> registry) {
        // Registry order is kept and keys outside the ascendedarsenal namespace are dropped, so a
        // registry with none of the mod's entries still prints its path with (0) and an empty
        // list.
        List<String> names = registry.getValues().stream().map(registry::getKey)
                .filter(key -> key.getNamespace().equals("ascendedarsenal")).map(ResourceLocation::getPath).toList();
        System.out.println(registry.getRegistryName().getPath() + " (" + names.size() + "): "
                + names.stream().collect(Collectors.joining(", ")));
    }
}
