// Stand-in for Minecraft's Enchantment, for running the mod here.
package net.minecraft.world.item.enchantment;

public record Enchantment(String id) {
}
