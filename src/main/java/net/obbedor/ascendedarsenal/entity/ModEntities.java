/*
 * Registers the mod's two projectile entity types through one deferred register in the
 * ascendedarsenal namespace. Each type is built from a supplier only when Forge fills the entity
 * registry, using MobCategory.MISC, the arguments 0.5f, 0.5f and the same string as its registry
 * path. register must receive the mod bus, as the mod's constructor does, before the
 * RegistryObject fields can be read.
 */
package net.obbedor.ascendedarsenal.entity;

import net.obbedor.ascendedarsenal.entity.custom.FireballProjectileEntity;
import net.obbedor.ascendedarsenal.entity.custom.ShadowScytheEntity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModEntities {
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES =
            DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "ascendedarsenal");

    /**
     * The client renderer registration calls get() on this field, so it relies on the entity
     * registry already being filled.
     */
    public static final RegistryObject<EntityType<FireballProjectileEntity>> FIREBALL_PROJECTILE =
            ENTITY_TYPES.register("fireball_projectile",
                    () -> EntityType.Builder.<FireballProjectileEntity>m_20704_(FireballProjectileEntity::new, MobCategory.MISC)
                            .m_20699_(0.5f, 0.5f).m_20712_("fireball_projectile"));

    public static final RegistryObject<EntityType<ShadowScytheEntity>> SHADOW_SCYTHE_PROJECTILE =
            ENTITY_TYPES.register("shadow_scythe_projectile",
                    () -> EntityType.Builder.<ShadowScytheEntity>m_20704_(ShadowScytheEntity::new, MobCategory.MISC)
                            .m_20699_(0.5f, 0.5f).m_20712_("shadow_scythe_projectile"));

    public static void register(IEventBus eventBus) {
        ENTITY_TYPES.register(eventBus);
    }
}
