/*
 * Checks the mob capturer and the lore book on a Fixture level with a Fixture player. The capturer
 * tests pin Fixture.rollFloats before each attempt so the random check gives a known outcome, then
 * follow the stack's tag, damage and tooltip through capture and release. The lore book test
 * checks that using the book swaps a written book into the hand for a single tick.
 */
package net.obbedor.ascendedarsenal;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.EntityTypeTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.animal.Wolf;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.raid.Raider;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.registries.ForgeRegistries;
import net.obbedor.ascendedarsenal.item.ModItems;
import org.junit.jupiter.api.Test;

class CapturerAndLoreBookTest {
    private final ServerLevel level = Fixture.level();
    private final ServerPlayer player = Fixture.player(level);

    private InteractionResult capture(ItemStack capturer, LivingEntity target) {
        return capturer.m_41720_().m_6880_(capturer, player, target, InteractionHand.MAIN_HAND);
    }

    @Test
    void theCapturerKeepsAWeakMobAndReleasesItAsThePlayersAlly() {
        ItemStack capturer = Fixture.hold(player, ModItems.MOB_CAPTURER);
        Wolf wolf = Fixture.spawn(level, EntityType.WOLF, 0, 0, 2);
        // At 2 HP and with a roll of 0.9 the wolf is caught. The tooltip then shows its name, its
        // health and one of ten uses spent.
        wolf.setHealth(2.0F);
        Fixture.rollFloats(level, 0.9F);
        assertEquals(InteractionResult.SUCCESS, capture(capturer, wolf));
        assertTrue(wolf.isRemoved());
        assertEquals("Mob successfully captured!", Fixture.lastMessage(player));
        assertTrue(Fixture.tooltip(capturer).containsAll(List.of("\u2022 Wolf", "\u2022 Health: 2 HP", "Remaining uses: 9/10")));
        Zombie zombie = Fixture.spawn(level, EntityType.ZOMBIE, 0, 0, 3);
        zombie.setHealth(1.0F);
        // A loaded capturer refuses even a 1 HP zombie and keeps the wolf.
        assertEquals(InteractionResult.FAIL, capture(capturer, zombie));
        assertEquals("This capturer already has a mob!", Fixture.lastMessage(player));

        // Using the capturer on the block at (4, 0, 5) frees the mob at that block's top centre,
        // (4.5, 1.0, 5.5), with the stored 2 HP.
        assertEquals(InteractionResult.SUCCESS, Fixture.useOn(player, new BlockPos(4, 0, 5)));
        Wolf freed = (Wolf) level.getEntities().stream().filter(Wolf.class::isInstance).findFirst().orElseThrow();
        assertEquals(List.of(4.5, 1.0, 5.5), List.of(freed.m_20185_(), freed.m_20186_(), freed.m_20189_()));
        assertEquals(2.0F, freed.m_21223_());
        // The freed wolf reports m_21824_() true and the player as m_21805_(), and also carries
        // the player's UUID string under AllyOwner.
        assertTrue(freed.m_21824_());
        assertEquals(player.m_20148_(), freed.m_21805_());
        assertEquals(player.m_20148_().toString(), freed.getPersistentData().m_128461_("AllyOwner"));
        // Its first target goal is a NearestAttackableTargetGoal for Monster whose selector
        // accepts the zombie and rejects the wolf itself.
        NearestAttackableTargetGoal<?> goal = (NearestAttackableTargetGoal<?>) freed.f_21346_.getGoals().keySet().iterator().next();
        assertEquals(Monster.class, goal.targetType);
        assertTrue(goal.selector.test(zombie) && !goal.selector.test(freed));
        // Release clears CapturedMob and MobName, so a second release fails with a message.
        assertFalse(capturer.m_41783_().m_128441_("CapturedMob") || capturer.m_41783_().m_128441_("MobName"));
        assertEquals(InteractionResult.FAIL, Fixture.useOn(player, new BlockPos(4, 0, 5)));
        assertEquals("There is no mob captured!", Fixture.lastMessage(player));

        // A freed zombie ends up with exactly one target goal, for Monster; any goal of another
        // type would fail the cast in the mapping.
        assertEquals(InteractionResult.SUCCESS, capture(capturer, zombie));
        Fixture.useOn(player, new BlockPos(4, 0, 5));
        Zombie freedZombie = (Zombie) level.getEntities().stream().filter(Zombie.class::isInstance).findFirst().orElseThrow();
        assertEquals(List.of(Monster.class), freedZombie.f_21346_.getGoals().keySet().stream()
                .map(g -> ((NearestAttackableTargetGoal<?>) g).targetType).toList());
    }

    @Test
    void aMobTheCapturerCantKeepStaysInTheWorld() {
        ItemStack capturer = Fixture.hold(player, ModItems.MOB_CAPTURER);
        // With rolls pinned at 0.0, the lowest value, the failures below come from the mob's state
        // and the capturer's wear.
        Fixture.rollFloats(level, 0.0F);
        Zombie rider = Fixture.spawn(level, EntityType.ZOMBIE, 0, 0, 2);
        // A mob riding another is refused and left in the world, with nothing stored.
        rider.startRiding(Fixture.spawn(level, EntityType.WOLF, 0, 0, 2));
        assertEquals(InteractionResult.FAIL, capture(capturer, rider));
        assertFalse(rider.isRemoved() || capturer.m_41784_().m_128441_("CapturedMob"));

        // Damage 9 leaves the last of ten uses. Spending it fails, the stack then reports
        // m_41619_() true, and the zombie stays.
        capturer.setDamageValue(9);
        Zombie lastUse = Fixture.spawn(level, EntityType.ZOMBIE, 0, 0, 3);
        assertEquals(InteractionResult.FAIL, capture(capturer, lastUse));
        assertTrue(capturer.m_41619_());
        assertFalse(lastUse.isRemoved());
    }

    @Test
    void aRollAboveTheChanceFailsAndStillWears() {
        ItemStack capturer = Fixture.hold(player, ModItems.MOB_CAPTURER);
        Zombie zombie = Fixture.spawn(level, EntityType.ZOMBIE, 0, 0, 2);
        // 0.2 is above the 10% chance the message names for a full-health zombie, so the capture
        // fails, yet the damage still rises to 1.
        Fixture.rollFloats(level, 0.2F);
        assertEquals(InteractionResult.FAIL, capture(capturer, zombie));
        assertEquals("Capture failed! (10% chance)", Fixture.lastMessage(player));
        assertFalse(zombie.isRemoved());
        assertEquals(1, capturer.m_41773_());
    }

    @Test
    void playersBossesWardensAndFlaggedRaidersCantBeCaught() {
        ItemStack capturer = Fixture.hold(player, ModItems.MOB_CAPTURER);
        Fixture.rollFloats(level, 0.0F);
        // Both raiders below are of a type now in tag f_13121_, but only the one flagged by
        // setPatrolLeader(true) is refused; the unflagged one is caught.
        ForgeRegistries.ENTITY_TYPES.tagMembers(EntityTypeTags.f_13121_).add(EntityType.PILLAGER);
        Raider leader = new Raider(EntityType.PILLAGER, level) {
        };
        leader.setPatrolLeader(true);
        for (LivingEntity refused : List.of(Fixture.player(level), EntityType.ENDER_DRAGON.m_20615_(level),
                EntityType.WITHER.m_20615_(level), new Monster(EntityType.f_217015_, level) {
                }, leader)) {
            assertEquals(InteractionResult.FAIL, capture(capturer, refused));
            assertEquals("This mob cannot be captured!", Fixture.lastMessage(player));
        }
        // The five refusals above cost no durability.
        assertEquals(0, capturer.m_41773_());
        assertEquals(InteractionResult.SUCCESS, capture(capturer, new Raider(EntityType.PILLAGER, level) {
        }));
    }

    @Test
    void theLoreBookOpensAsAWrittenBookAndComesBackOnTheNextTick() {
        ItemStack lore = Fixture.hold(player, ModItems.LORE_BOOK);
        // Using the lore book puts an f_42615_ book in the main hand, opened as the item screen.
        // The book carries a title, an author, two pages whose first is JSON text, and resolved
        // set to true.
        Fixture.use(player);
        ItemStack book = player.m_21205_();
        assertEquals(Items.f_42615_, book.m_41720_());
        assertSame(book, player.getOpenedItemScreen());
        CompoundTag tag = book.m_41783_();
        assertEquals("The Ascended Arsenal", tag.m_128461_("title"));
        assertEquals("Obbedor", tag.m_128461_("author"));
        assertEquals(2, tag.getList("pages").size());
        assertTrue(((StringTag) tag.getList("pages").get(0)).m_7916_().startsWith("{\"text\":\"Long ago"));
        assertTrue(tag.getBoolean("resolved"));
        // One tick later the very same lore stack is back in hand.
        Fixture.tick(level, 1);
        assertSame(lore, player.m_21205_());

        // If the hand holds another item when the tick comes, that item stays and the lore book is
        // not put back.
        Fixture.use(player);
        ItemStack other = new ItemStack(Items.f_42416_);
        player.m_21008_(InteractionHand.MAIN_HAND, other);
        Fixture.tick(level, 1);
        assertSame(other, player.m_21205_());
    }
}
