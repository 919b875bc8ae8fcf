// Stand-in for Minecraft's ItemStack, for running the mod here.
package net.minecraft.world.item;

import java.util.function.Consumer;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.ItemLike;

/** A count of one item, with its damage and its tag. */
public final class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack((ItemLike) null);

    private final Item item;
    private int count;
    private int damage;
    private CompoundTag tag;

    public ItemStack(ItemLike item) {
        this(item, 1);
    }

    public ItemStack(ItemLike item, int count) {
        this.item = item == null ? null : item.m_5456_();
        this.count = count;
    }

    public boolean m_41619_() {
        return item == null || item == Items.AIR || count <= 0;
    }

    public Item m_41720_() {
        return m_41619_() ? Items.AIR : item;
    }

    public int getCount() {
        return m_41619_() ? 0 : count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void m_41774_(int amount) {
        count -= amount;
    }

    public int getMaxStackSize() {
        return m_41720_().getMaxStackSize();
    }

    public int m_41773_() {
        return damage;
    }

    /**
     * Damage is kept in a field rather than in the tag, and negative values stay as they are.
     * Minecraft stores damage under the tag's Damage key, clamped at zero, so its tag comparisons
     * see damage.
     */
    public void setDamageValue(int damage) {
        this.damage = damage;
    }

    public int m_41776_() {
        return m_41720_().getMaxDamage();
    }

    public boolean isDamageableItem() {
        // An Unbreakable tag is not checked here, unlike in Minecraft.
        return !m_41619_() && item.isDamageable(this);
    }

    /**
     * Wears the stack, unless its holder is on the client, is a player in creative, or the item
     * says it can't be damaged; at its maximum damage the callback runs and one item is used up.
     */
    public <T extends LivingEntity> void m_41622_(int amount, T entity, Consumer<T> onBroken) {
        if (entity.m_9236_().f_46443_ || entity instanceof Player player && player.m_150110_().f_35937_
                || !isDamageableItem()) {
            return;
        }
        // Neither the Unbreaking roll nor the item-broken stat happens here, though Minecraft
        // applies both.
        damage += amount;
        if (damage >= m_41776_()) {
            onBroken.accept(entity);
            m_41774_(1);
            damage = 0;
        }
    }

    public boolean m_41782_() {
        return tag != null;
    }

    public CompoundTag m_41783_() {
        return tag;
    }

    public CompoundTag m_41784_() {
        if (tag == null) tag = new CompoundTag();
        return tag;
    }

    public ItemStack m_41777_() {
        if (m_41619_()) return f_41583_;
        ItemStack copy = new ItemStack(item, count);
        copy.damage = damage;
        copy.tag = tag == null ? null : tag.copy();
        return copy;
    }

    public void enchant(Enchantment enchantment, int level) {
        CompoundTag entry = new CompoundTag();
        entry.m_128359_("id", enchantment.id());
        entry.m_128405_("lvl", level);
        ListTag enchantments = m_41784_().getList("Enchantments");
        enchantments.add(entry);
        tag.m_128365_("Enchantments", enchantments);
    }

    public boolean isEnchanted() {
        return tag != null && !tag.getList("Enchantments").isEmpty();
    }

    public int getEnchantmentLevel(Enchantment enchantment) {
        if (tag == null) return 0;
        for (Tag entry : tag.getList("Enchantments")) {
            CompoundTag compound = (CompoundTag) entry;
            // The level comes back unclamped, while Minecraft clamps it to the range 0 to 255.
            if (compound.m_128461_("id").equals(enchantment.id())) return compound.m_128451_("lvl");
        }
        return 0;
    }

    public static boolean isSameItemSameTags(ItemStack a, ItemStack b) {
        return a.m_41720_() == b.m_41720_() && (a.tag == null ? b.tag == null : a.tag.equals(b.tag));
    }

    public static boolean matches(ItemStack a, ItemStack b) {
        return a.getCount() == b.getCount() && a.damage == b.damage && isSameItemSameTags(a, b);
    }

    @Override
    public String toString() {
        return getCount() + " " + m_41720_();
    }
}
