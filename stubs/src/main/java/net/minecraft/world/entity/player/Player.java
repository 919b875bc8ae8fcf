// Stand-in for Minecraft's Player, for running the mod here.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.network.chat.Component;
import net.minecraft.stats.Stat;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;

/**
 * A player: inventory, abilities, game mode, item cooldowns, the messages it was shown, stats
 * and the item screen it opened.
 */
public abstract class Player extends LivingEntity {
    /** A message shown to the player, in chat or on the action bar. */
    public record Message(Component text, boolean actionBar) {
    }

    public final List<Message> messages = new ArrayList<>();
    private final Inventory inventory = new Inventory(this);
    private final Abilities abilities = new Abilities();
    private final ItemCooldowns cooldowns = new ItemCooldowns();
    private final Map<Stat<?>, Integer> stats = new HashMap<>();
    private GameType gameMode = GameType.SURVIVAL;
    private ItemStack openedItemScreen = ItemStack.f_41583_;

    protected Player(Level level) {
        super(EntityType.PLAYER, level);
    }

    public Inventory m_150109_() {
        return inventory;
    }

    public Abilities m_150110_() {
        return abilities;
    }

    public ItemCooldowns m_36335_() {
        return cooldowns;
    }

    public void setGameMode(GameType gameMode) {
        this.gameMode = gameMode;
        abilities.f_35937_ = gameMode == GameType.CREATIVE;
        abilities.f_35936_ = gameMode == GameType.CREATIVE || gameMode == GameType.SPECTATOR;
        abilities.f_35935_ = gameMode == GameType.SPECTATOR || abilities.f_35935_ && abilities.f_35936_;
    }

    public boolean m_7500_() {
        return gameMode == GameType.CREATIVE;
    }

    @Override
    public boolean m_5833_() {
        return gameMode == GameType.SPECTATOR;
    }

    /** Sends the abilities to the client; in-process there is nothing to send. */
    public void m_6885_() {
    }

    public void m_5661_(Component message, boolean actionBar) {
        messages.add(new Message(message, actionBar));
    }

    public void m_36246_(Stat<?> stat) {
        stats.merge(stat, 1, Integer::sum);
    }

    public int getStat(Stat<?> stat) {
        return stats.getOrDefault(stat, 0);
    }

    public void m_6986_(ItemStack stack, InteractionHand hand) {
        openedItemScreen = stack;
    }

    public ItemStack getOpenedItemScreen() {
        return openedItemScreen;
    }

    /** Throws the stack from the player's eyes; null for an empty stack. */
    public ItemEntity m_36176_(ItemStack stack, boolean includeThrowerName) {
        if (stack.m_41619_()) return null;
        ItemEntity item = new ItemEntity(m_9236_(), m_20185_(), m_20188_() - 0.3, m_20189_(), stack);
        m_9236_().m_7967_(item);
        return item;
    }

    /** The ammunition for a bow: the first carried stack that the bow takes, else empty. */
    public ItemStack m_6298_(ItemStack weapon) {
        // Unlike Minecraft, this stub checks neither hand first, and in creative it gives empty
        // rather than a plain arrow when nothing matches.
        if (!(weapon.m_41720_() instanceof BowItem bow)) return ItemStack.f_41583_;
        for (int slot = 0; slot < inventory.m_6643_(); slot++) {
            if (bow.m_6437_().test(inventory.m_8020_(slot))) return inventory.m_8020_(slot);
        }
        return ItemStack.f_41583_;
    }

    /**
     * Fixed at 1.62 in this stub; in Minecraft the eye height changes with pose, lower when
     * crouching or swimming.
     */
    @Override
    public float getEyeHeight() {
        return 1.62F;
    }

    @Override
    public ItemStack m_6844_(EquipmentSlot slot) {
        return switch (slot) {
            case MAINHAND -> inventory.items[inventory.selected];
            case OFFHAND -> inventory.offhand[0];
            default -> inventory.armor[slot.getIndex()];
        };
    }

    @Override
    protected void putItemInSlot(EquipmentSlot slot, ItemStack stack) {
        switch (slot) {
            case MAINHAND -> inventory.items[inventory.selected] = stack;
            case OFFHAND -> inventory.offhand[0] = stack;
            default -> inventory.armor[slot.getIndex()] = stack;
        }
    }

    /** Cooldowns, then every carried stack's tick, then the living tick. */
    @Override
    public void m_8119_() {
        cooldowns.tick();
        inventory.tick();
        super.m_8119_();
    }
}
