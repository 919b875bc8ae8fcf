// Stand-in for Minecraft's Enchantments, for running the mod here.
package net.minecraft.world.item.enchantment;

public class Enchantments {
    public static final Enchantment f_44988_ = new Enchantment("minecraft:power");
    public static final Enchantment f_44989_ = new Enchantment("minecraft:punch");
    public static final Enchantment f_44990_ = new Enchantment("minecraft:flame");
}
