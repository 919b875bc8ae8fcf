// Stand-in for Minecraft's ArmorItem, for running the mod here.
package net.minecraft.world.item;

/** A piece of armour for one slot; its durability comes from its material. */
public class ArmorItem extends Item {
    public enum Type {
        HELMET, CHESTPLATE, LEGGINGS, BOOTS
    }

    public ArmorItem(ArmorMaterial material, Type type, Properties properties) {
        super(properties.defaultDurability(material.m_266425_(type)));
    }
}
