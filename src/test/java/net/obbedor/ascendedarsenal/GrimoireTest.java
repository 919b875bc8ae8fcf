/*
 * Tests for the ancient grimoire: sneaking cycles the selected spell, and each of the three spells
 * is cast and checked for its effect, message and wear on the book. Each test starts from a new
 * level with the player holding a fresh book. select() writes the spell straight into the stack's
 * tag, the same tag the book reads, so a test can cast any spell without cycling through the
 * others. All casts go through Fixture.use, and results are read from health, blocks, experience
 * orbs, the last message and the book's damage value.
 */
package net.obbedor.ascendedarsenal;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.obbedor.ascendedarsenal.block.ModBlocks;
import net.obbedor.ascendedarsenal.item.ModItems;
import org.junit.jupiter.api.Test;

class GrimoireTest {
    /**
     * JUnit builds a new instance for each test method by default, so every test gets its own
     * level, player and book.
     */
    private final ServerLevel level = Fixture.level();
    private final ServerPlayer player = Fixture.player(level);
    private final ItemStack book = Fixture.hold(player, ModItems.ANCIENT_GRIMOIRE);

    private void select(String spell) {
        book.m_41784_().m_128359_("SelectedSpell", spell);
    }

    @Test
    void sneakingSwitchesTheSpellEvenWhileTheBookCoolsDown() {
        select("UNKNOWN");
        assertEquals("\ud83d\udcda Wisdom Ray", Fixture.tooltip(book).get(2));
        Fixture.use(player);
        assertEquals(100, player.m_36335_().ticksLeft(book.m_41720_()));
        assertEquals(InteractionResult.FAIL, Fixture.use(player).getResult());
        player.setShiftKeyDown(true);
        List<String> spells = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            assertEquals(InteractionResult.SUCCESS, Fixture.use(player).getResult());
            spells.add(Fixture.lastMessage(player));
        }
        assertEquals(List.of("Spell: \ud83e\uddf1 Ancient Barrier", "Spell: \ud83d\udc41 Vision of the Past",
                "Spell: \ud83d\udcda Wisdom Ray"), spells);
    }

    @Test
    void theWisdomRayHurtsWhatThePlayerSeesOnItAndLeavesAnOrbForEach() {
        // The zombies at z 5 and 8 lie on the line x = 0 along the view. The stone at (0, 1, 11)
        // sits between the player and the one at z 14, and the one at x 5 is off the line. The
        // first zombie goes from 20 to 12, the one left at 5 health dies, and the other two stay
        // at 20.
        Zombie survivor = Fixture.spawn(level, EntityType.ZOMBIE, 0, 0, 5);
        Zombie dying = Fixture.spawn(level, EntityType.ZOMBIE, 0, 0, 8);
        dying.setHealth(5.0F);
        Zombie hidden = Fixture.spawn(level, EntityType.ZOMBIE, 0, 0, 14);
        level.m_7731_(new BlockPos(0, 1, 11), Blocks.STONE.m_49966_(), 3);
        Zombie aside = Fixture.spawn(level, EntityType.ZOMBIE, 5, 0, 5);
        Fixture.use(player);
        assertEquals(12.0F, survivor.m_21223_());
        assertTrue(dying.isRemoved());
        assertEquals(20.0F, hidden.m_21223_());
        assertEquals(20.0F, aside.m_21223_());
        // Two orbs for the two zombies hit, expected with values 2 and 10 in the order the level
        // lists its entities.
        assertEquals(List.of(2, 10), level.getEntities().stream().filter(ExperienceOrb.class::isInstance)
                .map(orb -> ((ExperienceOrb) orb).value).toList());
        assertEquals("Ray of Wisdom released!", Fixture.lastMessage(player));
        assertEquals(1, book.m_41773_());
    }

    @Test
    void aDiagonalWisdomRayHurtsOnlyWhatLiesAlongIt() {
        // A yaw of -45 turns the view between +x and +z. That puts (6, 0, 6) on the ray, while
        // (12, 0, 1) is well off it even though it is about as far away.
        player.m_146922_(-45.0F);
        Zombie onRay = Fixture.spawn(level, EntityType.ZOMBIE, 6, 0, 6);
        Zombie offRay = Fixture.spawn(level, EntityType.ZOMBIE, 12, 0, 1);
        Fixture.use(player);
        assertEquals(12.0F, onRay.m_21223_());
        assertEquals(20.0F, offRay.m_21223_());
    }

    private int barriers() {
        int count = 0;
        // Counts barrier blocks in the 21 by 11 by 21 box around the origin, which holds both
        // walls the barrier test builds.
        for (BlockPos pos : BlockPos.m_121940_(new BlockPos(-10, -5, -10), new BlockPos(10, 5, 10))) {
            if (level.m_8055_(pos).m_60713_(ModBlocks.MAGIC_BARRIER.get())) count++;
        }
        return count;
    }

    @Test
    void theAncientBarrierWallsTheAirAcrossTheViewForTenSeconds() throws InterruptedException {
        select("ANCIENT_BARRIER");
        // The wall at z 2 spans x -2 to 2 and y 0 to 3, which is 20 cells. The stone already at
        // (1, 1, 2) keeps its place, so 19 barriers are expected.
        BlockPos stone = new BlockPos(1, 1, 2);
        level.m_7731_(stone, Blocks.STONE.m_49966_(), 3);
        Fixture.use(player);
        assertEquals(19, barriers());
        for (BlockPos pos : BlockPos.m_121940_(new BlockPos(-2, 0, 2), new BlockPos(2, 3, 2))) {
            assertTrue(pos.equals(stone) || level.m_8055_(pos).m_60713_(ModBlocks.MAGIC_BARRIER.get()), pos.toString());
        }
        BlockPos replaced = new BlockPos(-1, 2, 2);
        // Replacing one barrier with another block checks that expiry later leaves blocks that are
        // no longer barriers alone.
        level.m_7731_(replaced, Blocks.f_50493_.m_49966_(), 3);
        assertEquals(3, book.m_41773_());
        assertEquals("Ancient Barrier created!", Fixture.lastMessage(player));

        // The 100 ticks let the cast's cooldown run out. The yaw of -90 then faces +x, so the
        // second wall stands at x 2 across z -2 to 2, including the cells the first wall had at
        // (2, y, 2).
        Fixture.tick(level, 100);
        player.m_146922_(-90.0F);
        Fixture.use(player);
        for (BlockPos pos : BlockPos.m_121940_(new BlockPos(2, 0, -2), new BlockPos(2, 3, 2))) {
            assertTrue(level.m_8055_(pos).m_60713_(ModBlocks.MAGIC_BARRIER.get()), pos.toString());
        }
        Fixture.tick(level, 1);
        // More than ten seconds of real time pass between the two ticks, and after the second tick
        // no barrier from either wall may remain. The stone and the replacing block must still be
        // there.
        Thread.sleep(10_500);
        Fixture.tick(level, 1);
        assertEquals(0, barriers());
        assertTrue(level.m_8055_(replaced).m_60713_(Blocks.f_50493_) && level.m_8055_(stone).m_60713_(Blocks.STONE));
    }

    @Test
    void theVisionOfThePastCountsTheChestsWithinFiftyBlocks() {
        select("VISION_PAST");
        // (50, 0, -50) is about 70.7 blocks away yet counts, while (51, 0, 0) does not. The
        // expected count of 2 therefore comes from a limit of 50 on each axis, not from a radius.
        for (BlockPos pos : List.of(new BlockPos(50, 0, -50), new BlockPos(3, -50, 4), new BlockPos(51, 0, 0))) {
            level.m_7731_(pos, Blocks.CHEST.m_49966_(), 3);
            level.setBlockEntity(new ChestBlockEntity(pos, Blocks.CHEST.m_49966_()));
        }
        Fixture.use(player);
        assertEquals("\ud83d\udc41 Vis\u00e3o do Passado revelou 2 ba\u00fas!", Fixture.lastMessage(player));
        assertEquals(2, book.m_41773_());
    }

    @Test
    void theMagicBarrierLetsSkylightThroughIsFullyBrightAndHasNoVisualShape() {
        Block barrier = ModBlocks.MAGIC_BARRIER.get();
        BlockPos pos = BlockPos.containing(0, 0, 0);
        // The barrier's default state at the origin is checked for true from m_7420_, 1.0 from
        // m_7749_ and an empty shape from m_5909_ with an empty collision context.
        assertTrue(barrier.m_7420_(barrier.m_49966_(), level, pos));
        assertEquals(1.0F, barrier.m_7749_(barrier.m_49966_(), level, pos));
        assertTrue(barrier.m_5909_(barrier.m_49966_(), level, pos, CollisionContext.empty()).isEmpty());
    }
}
