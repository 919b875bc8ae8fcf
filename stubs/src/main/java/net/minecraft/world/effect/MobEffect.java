// Stand-in for Minecraft's MobEffect, for running the mod here.
package net.minecraft.world.effect;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;

public class MobEffect {
    private final Map<Attribute, AttributeModifier> attributeModifiers = new LinkedHashMap<>();
    private final MobEffectCategory category;
    private final int color;

    protected MobEffect(MobEffectCategory category, int color) {
        this.category = category;
        this.color = color;
    }

    public MobEffectCategory getCategory() {
        return category;
    }

    public MobEffect m_19472_(Attribute attribute, String uuid, double amount, AttributeModifier.Operation operation) {
        attributeModifiers.put(attribute, new AttributeModifier(UUID.fromString(uuid), toString(), amount, operation));
        return this;
    }

    /** Sets the effect's modifiers on the entity, each amount times (amplifier + 1). */
    public void addAttributeModifiers(LivingEntity entity, int amplifier) {
        // Unlike Minecraft, this neither skips attributes the entity lacks nor first removes an
        // existing modifier with the same id.
        attributeModifiers.forEach((attribute, modifier) -> entity.getAttribute(attribute).addModifier(new AttributeModifier(
                modifier.id(), modifier.name(), modifier.amount() * (amplifier + 1), modifier.operation())));
    }

    public void removeAttributeModifiers(LivingEntity entity) {
        attributeModifiers.forEach((attribute, modifier) -> entity.getAttribute(attribute).removeModifier(modifier.id()));
    }

    /**
     * Empty in this stub; in Minecraft effects such as poison and wither act on each due tick.
     */
    public void m_6742_(LivingEntity entity, int amplifier) {
    }

    public boolean m_6584_(int duration, int amplifier) {
        return false;
    }
}
