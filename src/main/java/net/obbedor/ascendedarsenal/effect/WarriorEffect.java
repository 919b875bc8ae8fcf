/*
 * Mob effect that adds a flat 5.0 to one attribute through a modifier with a fixed UUID. Every 20
 * ticks of remaining duration, it raises the value read by m_6103_ to a level set by the
 * amplifier.
 */
package net.obbedor.ascendedarsenal.effect;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class WarriorEffect extends MobEffect {

    public WarriorEffect(MobEffectCategory pCategory, int pColor) {
        super(pCategory, pColor);


        this.m_19472_(Attributes.f_22281_,
                "648D7064-6A60-4F59-8ABE-C2C23A6DD7A9",
                5.0D,
                AttributeModifier.Operation.ADDITION);
    }

    @Override
    public void m_6742_(LivingEntity entity, int amplifier) {
        // Amplifier 0 gives 4.0 and amplifier 2 gives 12.0. The value is only ever raised, so a
        // higher existing amount is kept.
        float targetAbsorption = 4.0f + (amplifier * 4.0f);
        if (entity.m_6103_() < targetAbsorption) {
            entity.m_7911_(targetAbsorption);
        }
    }

    @Override
    public boolean m_6584_(int duration, int amplifier) {
        // The tick applies only when the remaining duration is a multiple of 20, such as 100, 80
        // or 60.
        return duration % 20 == 0;
    }
}
