// Stand-in for Minecraft's Entity, for running the mod here.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Anything in a level: position, rotation and velocity, a box from its type's size, fire, flags,
 * removal, Forge's persistent data, a hurt cooldown, riding, and saving through its type's
 * registry id.
 */
public abstract class Entity {
    private final EntityType<?> type;
    private final Level level;
    protected final RandomSource f_19796_;
    public int f_19797_;
    /** Ticks left of the cooldown after a hurt; a living entity counts it down. */
    public int f_19802_;
    public boolean f_19864_;
    private UUID uuid;
    private double x;
    private double y;
    private double z;
    private float yRot;
    private float xRot;
    private Vec3 deltaMovement = Vec3.ZERO;
    private int remainingFireTicks;
    private boolean noGravity;
    private boolean onGround;
    private boolean inWater;
    private boolean shiftKeyDown;
    private boolean glowing;
    private boolean removed;
    private CompoundTag persistentData;
    private Entity vehicle;

    protected Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        // Seeded from the level's random, so entity rolls and UUIDs repeat with the level's seed;
        // Minecraft's entities use unseeded sources.
        this.f_19796_ = new RandomSource(level.f_46441_.nextLong());
        this.uuid = new UUID(f_19796_.nextLong(), f_19796_.nextLong());
        this.m_8097_();
    }

    protected void m_8097_() {
    }

    public EntityType<?> m_6095_() {
        return type;
    }

    public Level m_9236_() {
        return level;
    }

    public UUID m_20148_() {
        return uuid;
    }

    public double m_20185_() {
        return x;
    }

    public double m_20186_() {
        return y;
    }

    public double m_20189_() {
        return z;
    }

    public float getEyeHeight() {
        // Every entity's eyes are at 0.85 of its height here; in Minecraft many entity classes
        // override this.
        return type.height() * 0.85F;
    }

    public double m_20188_() {
        return y + getEyeHeight();
    }

    public Vec3 m_20182_() {
        return new Vec3(x, y, z);
    }

    public Vec3 m_146892_() {
        return new Vec3(x, m_20188_(), z);
    }

    public BlockPos m_20183_() {
        return BlockPos.containing(x, y, z);
    }

    public void m_6034_(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /** Moves the entity to the given position. */
    public void m_6027_(double x, double y, double z) {
        m_6034_(x, y, z);
    }

    public void m_6021_(double x, double y, double z) {
        m_6034_(x, y, z);
    }

    public void m_7678_(double x, double y, double z, float yRot, float xRot) {
        m_6034_(x, y, z);
        m_146922_(yRot);
        setXRot(xRot);
    }

    public float m_146908_() {
        return yRot;
    }

    public float m_146909_() {
        return xRot;
    }

    public void m_146922_(float yRot) {
        this.yRot = yRot;
    }

    public void setXRot(float xRot) {
        this.xRot = xRot;
    }

    /** The unit vector of the view: pitch (x rotation) down is positive, yaw 0 looks south (+z). */
    public Vec3 m_20154_() {
        double pitch = Math.toRadians(xRot);
        double yaw = Math.toRadians(yRot);
        return new Vec3(-Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }

    public Direction m_6350_() {
        return Direction.fromYRot(yRot);
    }

    public Vec3 m_20184_() {
        return deltaMovement;
    }

    public void m_20256_(Vec3 deltaMovement) {
        this.deltaMovement = deltaMovement;
    }

    public AABB m_20191_() {
        double half = type.width() / 2.0;
        return new AABB(x - half, y, z - half, x + half, y + type.height(), z + half);
    }

    public float m_20206_() {
        return type.height();
    }

    public float m_20270_(Entity other) {
        return (float) m_20182_().m_82554_(other.m_20182_());
    }

    public boolean isNoGravity() {
        return noGravity;
    }

    public void m_20242_(boolean noGravity) {
        this.noGravity = noGravity;
    }

    public void m_20254_(int seconds) {
        // No fire protection reduction here; Minecraft lowers the ticks for living entities by
        // their armour's fire protection.
        remainingFireTicks = Math.max(remainingFireTicks, seconds * 20);
    }

    public int getRemainingFireTicks() {
        return remainingFireTicks;
    }

    public boolean m_6060_() {
        return remainingFireTicks > 0;
    }

    public void m_20095_() {
        remainingFireTicks = 0;
    }

    public boolean m_20069_() {
        return inWater;
    }

    public void setInWater(boolean inWater) {
        this.inWater = inWater;
    }

    public boolean m_20096_() {
        return onGround;
    }

    public void setOnGround(boolean onGround) {
        this.onGround = onGround;
    }

    public boolean m_6144_() {
        return shiftKeyDown;
    }

    public void setShiftKeyDown(boolean shiftKeyDown) {
        this.shiftKeyDown = shiftKeyDown;
    }

    public boolean isGlowing() {
        return glowing;
    }

    public void m_146915_(boolean glowing) {
        this.glowing = glowing;
    }

    public boolean m_5833_() {
        return false;
    }

    /** Whether projectiles and rays can hit this entity. */
    public boolean isPickable() {
        return false;
    }

    public void startRiding(Entity vehicle) {
        // Only records the vehicle: no ride checks, and the vehicle gets no passenger, unlike
        // Minecraft's startRiding.
        this.vehicle = vehicle;
    }

    public void m_146870_() {
        removed = true;
    }

    public boolean isRemoved() {
        return removed;
    }

    public boolean m_6084_() {
        return !removed;
    }

    public boolean m_6469_(DamageSource source, float amount) {
        return false;
    }

    public DamageSources m_269291_() {
        return level.m_269111_();
    }

    public Component m_5446_() {
        // A literal of the type's display name; Minecraft uses the custom name or the type's
        // translatable description.
        return Component.m_237113_(type.getDisplayName());
    }

    public CompoundTag getPersistentData() {
        if (persistentData == null) persistentData = new CompoundTag();
        return persistentData;
    }

    public Packet<ClientGamePacketListener> m_5654_() {
        return new Packet<>();
    }

    /** One game tick; the level has already counted it in f_19797_. */
    public void m_8119_() {
        // Only counts fire down; Minecraft's tick also hurts a burning entity every 20 fire ticks.
        if (remainingFireTicks > 0) remainingFireTicks--;
    }

    /** Writes the entity under its type's registry id; false when the type has none or it rides. */
    public boolean m_20223_(CompoundTag tag) {
        ResourceLocation id = ForgeRegistries.ENTITY_TYPES.getKey(type);
        // This also saves a removed entity, where Minecraft returns false for one that was
        // discarded.
        if (id == null || vehicle != null) return false;
        tag.m_128359_("id", id.toString());
        // Minecraft stores position and rotation as Pos and Rotation lists, not under these keys.
        tag.putDouble("X", x);
        tag.putDouble("Y", y);
        tag.putDouble("Z", z);
        tag.m_128350_("YRot", yRot);
        tag.m_128350_("XRot", xRot);
        tag.putUUID("UUID", uuid);
        tag.m_128405_("Fire", remainingFireTicks);
        tag.m_128379_("NoGravity", noGravity);
        tag.m_128365_("ForgeData", getPersistentData().copy());
        addAdditionalSaveData(tag);
        return true;
    }

    public void load(CompoundTag tag) {
        m_7678_(tag.getDouble("X"), tag.getDouble("Y"), tag.getDouble("Z"), tag.m_128457_("YRot"), tag.m_128457_("XRot"));
        uuid = tag.getUUID("UUID");
        remainingFireTicks = tag.m_128451_("Fire");
        noGravity = tag.getBoolean("NoGravity");
        persistentData = tag.m_128469_("ForgeData").copy();
        readAdditionalSaveData(tag);
    }

    protected void addAdditionalSaveData(CompoundTag tag) {
    }

    protected void readAdditionalSaveData(CompoundTag tag) {
    }
}
