/*
 * Registers the mod's single Warrior mob effect in a deferred register, as a beneficial effect
 * with colour 0xFF4500. register(eventBus) must run before WARRIOR.get() can return it.
 */
package net.obbedor.ascendedarsenal.effect;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModEffects {
    public static final DeferredRegister<MobEffect> MOB_EFFECTS =
            DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, "ascendedarsenal");


    public static final RegistryObject<MobEffect> WARRIOR = MOB_EFFECTS.register("warrior",
            () -> new WarriorEffect(MobEffectCategory.BENEFICIAL, 0xFF4500)); // Orange/Fire color

    public static void register(IEventBus eventBus) {
        MOB_EFFECTS.register(eventBus);
    }
}
