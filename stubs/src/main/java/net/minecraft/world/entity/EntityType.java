// Stand-in for Minecraft's EntityType, for running the mod here.
package net.minecraft.world.entity;

import java.util.function.Function;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.animal.Wolf;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;
import net.minecraft.world.entity.boss.wither.WitherBoss;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Drowned;
import net.minecraft.world.entity.monster.Husk;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.Phantom;
import net.minecraft.world.entity.monster.Skeleton;
import net.minecraft.world.entity.monster.Stray;
import net.minecraft.world.entity.monster.WitherSkeleton;
import net.minecraft.world.entity.monster.Zoglin;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.monster.ZombieVillager;
import net.minecraft.world.entity.monster.ZombifiedPiglin;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.SpectralArrow;
import net.minecraft.world.entity.raid.Raider;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * A kind of entity: how to create one, and its size. The vanilla types the mod meets are here;
 * a type with no factory (such as the player's) can't be created from its id.
 */
public class EntityType<T extends Entity> {
    public static final EntityType<LightningBolt> f_20465_ = vanilla("lightning_bolt", LightningBolt::new, 0.0F, 0.0F);
    public static final EntityType<Mob> f_20525_ = vanilla("skeleton_horse", null, 1.4F, 1.6F);
    public static final EntityType<Mob> f_20502_ = vanilla("zombie_horse", null, 1.4F, 1.6F);
    public static final EntityType<Monster> f_217015_ = vanilla("warden", null, 0.9F, 2.9F);
    public static final EntityType<Raider> PILLAGER = vanilla("pillager", null, 0.6F, 1.95F);
    public static final EntityType<Player> PLAYER = vanilla("player", null, 0.6F, 1.8F);
    public static final EntityType<ItemEntity> ITEM = vanilla("item", null, 0.25F, 0.25F);
    public static final EntityType<ExperienceOrb> EXPERIENCE_ORB = vanilla("experience_orb", null, 0.5F, 0.5F);
    public static final EntityType<SpectralArrow> SPECTRAL_ARROW = vanilla("spectral_arrow", null, 0.5F, 0.5F);
    public static final EntityType<Wolf> WOLF = vanilla("wolf", Wolf::new, 0.6F, 0.85F);
    public static final EntityType<Zombie> ZOMBIE = vanilla("zombie", Zombie::new, 0.6F, 1.95F);
    public static final EntityType<Husk> HUSK = vanilla("husk", Husk::new, 0.6F, 1.95F);
    public static final EntityType<Drowned> DROWNED = vanilla("drowned", Drowned::new, 0.6F, 1.95F);
    public static final EntityType<ZombieVillager> ZOMBIE_VILLAGER = vanilla("zombie_villager", ZombieVillager::new, 0.6F, 1.95F);
    public static final EntityType<ZombifiedPiglin> ZOMBIFIED_PIGLIN = vanilla("zombified_piglin", ZombifiedPiglin::new, 0.6F, 1.95F);
    public static final EntityType<Skeleton> SKELETON = vanilla("skeleton", Skeleton::new, 0.6F, 1.99F);
    public static final EntityType<Stray> STRAY = vanilla("stray", Stray::new, 0.6F, 1.99F);
    public static final EntityType<WitherSkeleton> WITHER_SKELETON = vanilla("wither_skeleton", WitherSkeleton::new, 0.7F, 2.4F);
    public static final EntityType<Phantom> PHANTOM = vanilla("phantom", Phantom::new, 0.9F, 0.5F);
    public static final EntityType<Zoglin> ZOGLIN = vanilla("zoglin", Zoglin::new, 1.4F, 1.4F);
    public static final EntityType<WitherBoss> WITHER = vanilla("wither", WitherBoss::new, 0.9F, 3.5F);
    public static final EntityType<EnderDragon> ENDER_DRAGON = vanilla("ender_dragon", EnderDragon::new, 16.0F, 8.0F);

    public interface EntityFactory<T extends Entity> {
        T create(EntityType<T> type, Level level);
    }

    private final EntityFactory<T> factory;
    private final float width;
    private final float height;
    private final String name;

    private EntityType(EntityFactory<T> factory, float width, float height, String name) {
        this.factory = factory;
        this.width = width;
        this.height = height;
        this.name = name;
    }

    private static <T extends Entity> EntityType<T> vanilla(String name, EntityFactory<T> factory, float width, float height) {
        return ForgeRegistries.ENTITY_TYPES.register(new ResourceLocation(name), new EntityType<>(factory, width, height, name));
    }

    public float width() {
        return width;
    }

    public float height() {
        return height;
    }

    /** The English name, made from the type's name: "ender_dragon" reads "Ender Dragon". */
    public String getDisplayName() {
        StringBuilder text = new StringBuilder();
        for (String word : name.split("_")) {
            text.append(text.isEmpty() ? "" : " ").append(Character.toUpperCase(word.charAt(0))).append(word.substring(1));
        }
        return text.toString();
    }

    /**
     * Types given no factory here, such as the horses, warden, pillager, item, experience orb and
     * spectral arrow, give null in this stub, whereas Minecraft creates them.
     */
    public T m_20615_(Level level) {
        return factory == null ? null : factory.create(this, level);
    }

    public boolean m_204039_(TagKey<EntityType<?>> tag) {
        return ForgeRegistries.ENTITY_TYPES.tagMembers(tag).contains(this);
    }

    /** Rebuilds a saved entity from the type its "id" names, then hands it to {@code after}. */
    public static Entity m_20645_(CompoundTag tag, Level level, Function<Entity, Entity> after) {
        // Passengers saved in the tag are not loaded in this stub, unlike Minecraft's version,
        // which loads them and mounts them on the entity.
        EntityType<?> type = ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation(tag.m_128461_("id")));
        Entity entity = type == null ? null : type.m_20615_(level);
        if (entity == null) return null;
        entity.load(tag);
        return after.apply(entity);
    }

    @Override
    public String toString() {
        return String.valueOf(ForgeRegistries.ENTITY_TYPES.getKey(this));
    }

    public static class Builder<T extends Entity> {
        private final EntityFactory<T> factory;
        private float width = 0.6F;
        private float height = 1.8F;

        private Builder(EntityFactory<T> factory) {
            this.factory = factory;
        }

        /**
         * The category is ignored in this stub; Minecraft's builder keeps it for the type it
         * builds.
         */
        public static <T extends Entity> Builder<T> m_20704_(EntityFactory<T> factory, MobCategory category) {
            return new Builder<>(factory);
        }

        public Builder<T> m_20699_(float width, float height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public EntityType<T> m_20712_(String name) {
            return new EntityType<>(factory, width, height, name);
        }
    }
}
