// Stand-in for Minecraft's Inventory, for running the mod here.
package net.minecraft.world.entity.player;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

/** 36 main slots (the first 9 the hotbar), 4 armour slots (feet first) and the off hand. */
public class Inventory implements Container {
    public final ItemStack[] items = new ItemStack[36];
    public final ItemStack[] armor = new ItemStack[4];
    public final ItemStack[] offhand = new ItemStack[1];
    public int selected;
    private final Player player;

    public Inventory(Player player) {
        this.player = player;
        for (ItemStack[] compartment : new ItemStack[][]{items, armor, offhand}) {
            java.util.Arrays.fill(compartment, ItemStack.f_41583_);
        }
    }

    @Override
    public int m_6643_() {
        return 41;
    }

    @Override
    public ItemStack m_8020_(int slot) {
        return slot < 36 ? items[slot] : slot < 40 ? armor[slot - 36] : offhand[0];
    }

    public void setItem(int slot, ItemStack stack) {
        if (slot < 36) items[slot] = stack;
        else if (slot < 40) armor[slot - 36] = stack;
        else offhand[0] = stack;
    }

    /**
     * Adds the stack to stacks of the same item first, then to the first empty main slot; the
     * stack shrinks by what was taken, and the result says whether all of it was.
     */
    public boolean m_36054_(ItemStack stack) {
        for (int i = 0; i < items.length && !stack.m_41619_(); i++) {
            ItemStack slot = items[i];
            if (!slot.m_41619_() && ItemStack.isSameItemSameTags(slot, stack) && slot.getCount() < slot.getMaxStackSize()) {
                int moved = Math.min(stack.getCount(), slot.getMaxStackSize() - slot.getCount());
                slot.setCount(slot.getCount() + moved);
                stack.m_41774_(moved);
            }
        }
        for (int i = 0; i < items.length && !stack.m_41619_(); i++) {
            if (items[i].m_41619_()) {
                items[i] = stack.m_41777_();
                stack.setCount(0);
            }
        }
        return stack.m_41619_();
    }

    /** Empties the slot that holds this very stack. */
    public void m_36057_(ItemStack stack) {
        for (int slot = 0; slot < m_6643_(); slot++) {
            if (m_8020_(slot) == stack) {
                setItem(slot, ItemStack.f_41583_);
                return;
            }
        }
    }

    /** Ticks every stack carried, telling the selected hotbar slot apart. */
    public void tick() {
        for (int i = 0; i < items.length; i++) {
            if (!items[i].m_41619_()) items[i].m_41720_().m_6883_(items[i], player.m_9236_(), player, i, i == selected);
        }
        for (int i = 0; i < armor.length; i++) {
            if (!armor[i].m_41619_()) armor[i].m_41720_().m_6883_(armor[i], player.m_9236_(), player, i, false);
        }
        if (!offhand[0].m_41619_()) offhand[0].m_41720_().m_6883_(offhand[0], player.m_9236_(), player, 0, false);
    }
}
