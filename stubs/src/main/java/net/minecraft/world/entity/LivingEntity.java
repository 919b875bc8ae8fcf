// Stand-in for Minecraft's LivingEntity, for running the mod here.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingEquipmentChangeEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

/** An entity with health, absorption, equipment, effects, attributes and an item in use. */
public abstract class LivingEntity extends Entity {
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    private final Map<MobEffect, MobEffectInstance> activeEffects = new LinkedHashMap<>();
    private final Map<Attribute, AttributeInstance> attributes = new HashMap<>();
    private float health;
    private float absorption;
    private float lastHurt;
    private ItemStack useItem = ItemStack.f_41583_;
    private int useItemRemaining;
    private InteractionHand usedHand = InteractionHand.MAIN_HAND;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        this.health = m_21233_();
    }

    public AttributeInstance getAttribute(Attribute attribute) {
        // An attribute the entity lacks is created here with its default, while Minecraft gives
        // null.
        return attributes.computeIfAbsent(attribute, AttributeInstance::new);
    }

    public double getAttributeValue(Attribute attribute) {
        return getAttribute(attribute).getValue();
    }

    public float m_21223_() {
        return health;
    }

    public void setHealth(float health) {
        this.health = Math.max(0.0F, Math.min(health, m_21233_()));
    }

    public float m_21233_() {
        return (float) getAttributeValue(Attributes.MAX_HEALTH);
    }

    public void m_5634_(float amount) {
        if (health > 0.0F) setHealth(health + amount);
    }

    public float m_6103_() {
        return absorption;
    }

    public void m_7911_(float amount) {
        absorption = Math.max(0.0F, amount);
    }

    @Override
    public boolean m_6084_() {
        return !isRemoved() && health > 0.0F;
    }

    @Override
    public boolean isPickable() {
        return m_6084_();
    }

    public boolean m_6779_(LivingEntity target) {
        return target.m_6084_() && !target.m_5833_();
    }

    /** Whether no block stands on the straight line between the two entities' eyes. */
    public boolean m_142582_(Entity other) {
        return other.m_9236_() == m_9236_() && m_9236_().firstBlockOnPath(m_146892_(), other.m_146892_()) == null;
    }

    /**
     * Posts the attack event (cancelled: no damage); within the first half of the cooldown a
     * later hurt deals only what it exceeds the last one by, none when it doesn't, else it starts
     * the 20-tick cooldown. Then posts the hurt event and deals its amount, absorption first; at no
     * health left the entity dies.
     */
    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        if (m_9236_().f_46443_ || !m_6084_()) return false;
        if (MinecraftForge.EVENT_BUS.post(new LivingAttackEvent(this, source, amount))) return false;
        float dealt = amount;
        if (f_19802_ > 10) {
            if (amount <= lastHurt) return false;
            dealt = amount - lastHurt;
        } else {
            f_19802_ = 20;
        }
        lastHurt = amount;
        LivingHurtEvent event = new LivingHurtEvent(this, source, dealt);
        if (MinecraftForge.EVENT_BUS.post(event)) return false;
        // Armour, effects and enchantments don't reduce the damage here, unlike Minecraft.
        float damage = event.getAmount();
        float absorbed = Math.min(absorption, damage);
        absorption -= absorbed;
        setHealth(health - (damage - absorbed));
        if (health <= 0.0F) {
            m_146870_();
        }
        return true;
    }

    public ItemStack m_6844_(EquipmentSlot slot) {
        return equipment.getOrDefault(slot, ItemStack.f_41583_);
    }

    protected void putItemInSlot(EquipmentSlot slot, ItemStack stack) {
        equipment.put(slot, stack);
    }

    /** Puts the stack in the slot; a different stack there posts the equipment change. */
    public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
        ItemStack old = m_6844_(slot);
        putItemInSlot(slot, stack);
        if (!ItemStack.matches(old, stack)) {
            MinecraftForge.EVENT_BUS.post(new LivingEquipmentChangeEvent(this, slot, old, stack));
        }
    }

    private static EquipmentSlot slotOf(InteractionHand hand) {
        return hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND;
    }

    public ItemStack m_21120_(InteractionHand hand) {
        return m_6844_(slotOf(hand));
    }

    public void m_21008_(InteractionHand hand, ItemStack stack) {
        setItemSlot(slotOf(hand), stack);
    }

    public ItemStack m_21205_() {
        return m_6844_(EquipmentSlot.MAINHAND);
    }

    public ItemStack m_21206_() {
        return m_6844_(EquipmentSlot.OFFHAND);
    }

    /** The break animation of an item in a slot; nothing is shown here. */
    public void m_21166_(EquipmentSlot slot) {
    }

    public void m_21190_(InteractionHand hand) {
        m_21166_(slotOf(hand));
    }

    /** Adds the effect, or raises the one it has to a higher amplifier or a longer duration. */
    public boolean m_7292_(MobEffectInstance effect) {
        MobEffectInstance current = activeEffects.get(effect.getEffect());
        if (current == null) {
            activeEffects.put(effect.getEffect(), effect);
            effect.getEffect().addAttributeModifiers(this, effect.getAmplifier());
            return true;
        }
        if (!current.update(effect)) return false;
        current.getEffect().addAttributeModifiers(this, current.getAmplifier());
        return true;
    }

    public boolean m_21023_(MobEffect effect) {
        return activeEffects.containsKey(effect);
    }

    public MobEffectInstance getEffect(MobEffect effect) {
        return activeEffects.get(effect);
    }

    public boolean m_21195_(MobEffect effect) {
        MobEffectInstance removed = activeEffects.remove(effect);
        if (removed == null) return false;
        effect.removeAttributeModifiers(this);
        return true;
    }

    public void startUsingItem(InteractionHand hand) {
        useItem = m_21120_(hand);
        usedHand = hand;
        useItemRemaining = useItem.m_41720_().m_8105_(useItem);
    }

    public boolean isUsingItem() {
        return !useItem.m_41619_();
    }

    public InteractionHand m_7655_() {
        return usedHand;
    }

    public void m_5810_() {
        useItem = ItemStack.f_41583_;
        useItemRemaining = 0;
    }

    /** Fire and the hurt cooldown, then the effects, then the item in use while it stays in hand. */
    @Override
    public void m_8119_() {
        super.m_8119_();
        if (f_19802_ > 0) f_19802_--;
        for (MobEffectInstance effect : new ArrayList<>(activeEffects.values())) {
            if (!effect.tick(this)) {
                m_21195_(effect.getEffect());
            }
        }
        if (!useItem.m_41619_()) {
            if (m_21120_(usedHand) != useItem) {
                m_5810_();
            } else {
                useItem.m_41720_().m_5929_(m_9236_(), this, useItem, useItemRemaining);
                // Reaching zero only stops the use here, while Minecraft finishes using the item.
                if (--useItemRemaining <= 0) m_5810_();
            }
        }
    }

    @Override
    protected void addAdditionalSaveData(CompoundTag tag) {
        // Only health and absorption are saved here; Minecraft also saves effects, attributes and
        // more.
        tag.m_128350_("Health", health);
        tag.m_128350_("AbsorptionAmount", absorption);
    }

    @Override
    protected void readAdditionalSaveData(CompoundTag tag) {
        setHealth(tag.m_128457_("Health"));
        m_7911_(tag.m_128457_("AbsorptionAmount"));
    }
}
