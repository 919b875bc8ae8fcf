// Stand-in for Minecraft's SimpleContainer, for running the mod here.
package net.minecraft.world;

import net.minecraft.world.item.ItemStack;

public class SimpleContainer implements Container {
    private final ItemStack[] items;

    public SimpleContainer(ItemStack... items) {
        this.items = items;
    }

    @Override
    public int m_6643_() {
        return items.length;
    }

    @Override
    public ItemStack m_8020_(int slot) {
        // A slot out of range throws here; Minecraft's SimpleContainer gives an empty stack.
        return items[slot];
    }
}
