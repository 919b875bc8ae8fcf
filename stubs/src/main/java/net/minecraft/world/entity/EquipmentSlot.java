// Stand-in for Minecraft's EquipmentSlot, for running the mod here.
package net.minecraft.world.entity;

public enum EquipmentSlot {
    /**
     * Hands give -1 here, while Minecraft gives 0 and 1.
     */
    MAINHAND(-1), OFFHAND(-1), FEET(0), LEGS(1), CHEST(2), HEAD(3);

    private final int armorIndex;

    EquipmentSlot(int armorIndex) {
        this.armorIndex = armorIndex;
    }

    /** The slot's index among the armour slots, feet first; -1 for a hand. */
    public int getIndex() {
        return armorIndex;
    }
}
