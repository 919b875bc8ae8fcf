// Stand-in for Minecraft's Attributes, for running the mod here.
package net.minecraft.world.entity.ai.attributes;

public class Attributes {
    public static final Attribute MAX_HEALTH = new Attribute("generic.max_health", 20.0);
    /**
     * Minecraft's default for this is 2.0.
     */
    public static final Attribute f_22281_ = new Attribute("generic.attack_damage", 1.0);
}
