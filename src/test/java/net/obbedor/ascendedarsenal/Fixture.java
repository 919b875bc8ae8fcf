/*
 * Helpers that load the mod for the client side, build a new server level, put a player and
 * entities into it, and drive held items and level ticks for the tests. A test gets a level from
 * level() and a player from player(level), then calls hold() before use(), useOn() or the other
 * checks, because use() and useOn() act on whatever stack is in the main hand. Time only moves
 * when a test calls tick(), so cooldowns and projectiles advance just as far as the test asks.
 */
package net.obbedor.ascendedarsenal;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.RegistryObject;

/** Loads the mod once, on the client side as a single-player game does, and sets up worlds. */
final class Fixture {
    /**
     * level() runs this before building each world, so the mod loader has run for the client side
     * before a test reads any of the mod's registry objects.
     */
    static void load() {
        ModLoader.load(Dist.CLIENT);
    }

    static ServerLevel level() {
        load();
        return new ServerLevel(new MinecraftServer());
    }

    static ServerPlayer player(ServerLevel level) {
        // The player goes through the same m_7967_ call that spawn() uses, so it is in the level
        // before any test code acts on it.
        ServerPlayer player = new ServerPlayer(level);
        level.m_7967_(player);
        return player;
    }

    static <T extends Entity> T spawn(Level level, EntityType<T> type, double x, double y, double z) {
        // The position is set before m_7967_, so the entity joins the level already at x, y, z.
        T entity = type.m_20615_(level);
        entity.m_6034_(x, y, z);
        level.m_7967_(entity);
        return entity;
    }

    /** Makes every float the level rolls this value. */
    static void rollFloats(Level level, float value) {
        // Only m_188501_ is overridden, so other draws keep the seeded behaviour. The replacement
        // stays on the level until this is called again, which is how a test switches from 0.5 to
        // 0.1 partway through.
        level.f_46441_ = new RandomSource(0L) {
            @Override
            public float m_188501_() {
                return value;
            }
        };
    }

    static ItemStack hold(Player player, RegistryObject<Item> item) {
        // The stack handed to the main hand is returned, and tests read its damage and tags
        // afterwards.
        ItemStack stack = new ItemStack(item.get());
        player.m_21008_(InteractionHand.MAIN_HAND, stack);
        return stack;
    }

    static void tick(Level level, int ticks) {
        // A count of zero or less ticks nothing.
        for (int i = 0; i < ticks; i++) {
            level.tick();
        }
    }

    static InteractionResultHolder<ItemStack> use(Player player) {
        // The item's m_7203_ is called directly without any cooldown check here, so the item alone
        // decides whether the use fails.
        return player.m_21205_().m_41720_().m_7203_(player.m_9236_(), player, InteractionHand.MAIN_HAND);
    }

    /** Uses the main-hand item on the top face of the block at pos. */
    static InteractionResult useOn(Player player, BlockPos pos) {
        // The hit location is always Vec3.ZERO, so only pos, the upward face and the false flag
        // carry meaning to the item.
        return player.m_21205_().m_41720_().m_6225_(new UseOnContext(player, InteractionHand.MAIN_HAND,
                new BlockHitResult(Vec3.ZERO, Direction.UP, pos, false)));
    }

    static List<String> tooltip(ItemStack stack) {
        List<Component> lines = new ArrayList<>();
        // The level argument is null and the flag is NORMAL, and each line is reduced to plain
        // text, so tests compare strings and ignore styling.
        stack.m_41720_().m_7373_(stack, null, lines, TooltipFlag.NORMAL);
        return lines.stream().map(Component::getString).toList();
    }

    static String lastMessage(Player player) {
        // Returns an empty string when nothing has been sent, otherwise the text of the most
        // recent message.
        return player.messages.isEmpty() ? "" : player.messages.get(player.messages.size() - 1).text().getString();
    }
}
