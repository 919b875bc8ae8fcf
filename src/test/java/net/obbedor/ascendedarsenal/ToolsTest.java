/*
 * Exercises the mod's tools by calling their item hooks directly on a server level and player from
 * Fixture, then reading back block states, NBT counters, inventory slots, dropped item entities,
 * effects, chat messages and tooltips. The place, mine and drops helpers all work on the shared
 * level and player fields. JUnit by default builds a new test instance per test method, so each
 * test gets its fields from fresh Fixture calls.
 */
package net.obbedor.ascendedarsenal;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TieredItem;
import net.minecraft.world.item.Tiers;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.SmeltingRecipe;
import net.minecraft.world.level.block.BeetrootBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CocoaBlock;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.NetherWartBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.TierSortingRegistry;
import net.minecraftforge.registries.ForgeRegistries;
import net.obbedor.ascendedarsenal.item.ModItems;
import net.obbedor.ascendedarsenal.item.ModToolTiers;
import org.junit.jupiter.api.Test;

class ToolsTest {
    private final ServerLevel level = Fixture.level();
    private final ServerPlayer player = Fixture.player(level);

    /**
     * Returns the new position so one call can both place a block and hand it straight to mine or
     * an assertion.
     */
    private BlockPos place(BlockState state, int x, int y, int z) {
        BlockPos pos = new BlockPos(x, y, z);
        level.m_7731_(pos, state, 3);
        return pos;
    }

    /**
     * Calls only the item's hook, with the state now at pos and the shared player; nothing else
     * breaks the block, so a block gone afterwards was removed by the item and one still there was
     * left by it.
     */
    private void mine(ItemStack tool, BlockPos pos) {
        tool.m_41720_().m_6813_(tool, level, level.m_8055_(pos), pos, player);
    }

    /**
     * Counts ItemEntity objects across the whole level, not only near the mined block.
     */
    private long drops() {
        return level.getEntities().stream().filter(ItemEntity.class::isInstance).count();
    }

    @Test
    void pickAnUpgradeLevelsUpEveryHundredMinedBlocksButNotOnInstantOnes() {
        ItemStack pick = Fixture.hold(player, ModItems.PICK_AN_UPGRADE);
        // Stone is put into the pickaxe-mineable tag first, so the stone mined below belongs to
        // BlockTags.MINEABLE_WITH_PICKAXE.
        ForgeRegistries.BLOCKS.tagMembers(BlockTags.MINEABLE_WITH_PICKAXE).add(Blocks.STONE);
        BlockPos stone = place(Blocks.STONE.m_49966_(), 0, 0, 2);
        // Mining the f_50111_ block, the instant case of the test name, must leave BlocksMined
        // unwritten or at 0; a missing key also reads as 0.
        mine(pick, place(Blocks.f_50111_.m_49966_(), 1, 0, 2));
        assertEquals(0, pick.m_41784_().m_128451_("BlocksMined"));
        // 99 mines stop one short of 100, so the value is still the base 8.0; the 100th mine lifts
        // it to 8.2 and the tooltip to Level 1.
        for (int i = 0; i < 99; i++) {
            mine(pick, stone);
        }
        assertEquals(8.0F, pick.m_41720_().m_8102_(pick, Blocks.STONE.m_49966_()));
        mine(pick, stone);
        assertEquals(8.2F, pick.m_41720_().m_8102_(pick, Blocks.STONE.m_49966_()), 1.0E-6);
        assertEquals(100, pick.m_41773_());
        // 900 is the 1000-block threshold of the next test less the 100 blocks mined here.
        assertTrue(Fixture.tooltip(pick).containsAll(List.of("Mined Blocks: 100", "Level: 1", "Damage Bonus: +0.5",
                "900 to be unbreakable")));
        Zombie zombie = Fixture.spawn(level, EntityType.ZOMBIE, 0, 0, 2);
        pick.m_41720_().m_7579_(pick, zombie, player);
        // The hit is checked against the Level 1 damage bonus of +0.5 that the tooltip shows.
        assertEquals(19.5F, zombie.m_21223_());
    }

    @Test
    void atAThousandBlocksPickAnUpgradeNoLongerWears() {
        ItemStack pick = Fixture.hold(player, ModItems.PICK_AN_UPGRADE);
        // Starting at 998, two mines take BlocksMined to 1000; m_41773_ then reads 1, so only one
        // of the two mines registered there, and the m_41622_ call with 10 adds nothing.
        pick.m_41784_().m_128405_("BlocksMined", 998);
        BlockPos stone = place(Blocks.STONE.m_49966_(), 0, 0, 2);
        mine(pick, stone);
        mine(pick, stone);
        assertEquals(1, pick.m_41773_());
        pick.m_41622_(10, player, p -> { });
        assertEquals(1, pick.m_41773_());
        assertTrue(Fixture.tooltip(pick).contains("UNBREAKABLE"));
    }

    @Test
    void ignitiumAxeBurnsWhatItHitsAndSmeltsWhatItMines() {
        ItemStack axe = Fixture.hold(player, ModItems.IGNITIUM_AXE);
        // Smelting recipes are added only for oak log and iron ore, so no other block mined below
        // has a recipe in this level.
        level.m_7465_().addRecipe(new SmeltingRecipe(Ingredient.m_43929_(Items.OAK_LOG), new ItemStack(Items.CHARCOAL)));
        level.m_7465_().addRecipe(new SmeltingRecipe(Ingredient.m_43929_(Items.IRON_ORE), new ItemStack(Items.f_42416_)));
        Zombie target = Fixture.spawn(level, EntityType.ZOMBIE, 0, 0, 2);
        axe.m_41720_().m_7579_(axe, target, player);
        assertEquals(100, target.getRemainingFireTicks());

        BlockPos log = place(Blocks.OAK_LOG.m_49966_(), 0, 0, 2);
        mine(axe, log);
        assertTrue(level.m_8055_(log).m_60795_());
        // The smelted result goes into the inventory, not the world: slot 1 holds charcoal and
        // drops still counts 0 further down.
        assertEquals(Items.CHARCOAL, player.m_150109_().m_8020_(1).m_41720_());
        assertEquals("\ud83d\udd25 Auto-Smelted!", Fixture.lastMessage(player));
        BlockPos dirt = place(Blocks.f_50493_.m_49966_(), 1, 0, 2);
        mine(axe, dirt);
        assertTrue(level.m_8055_(dirt).m_60713_(Blocks.f_50493_));
        BlockPos ore = place(Blocks.IRON_ORE.m_49966_(), 2, 0, 2);
        mine(axe, ore);
        // The ore stays and slot 2 stays empty even though an iron ore recipe was added, so a
        // recipe alone does not make the axe act on a block.
        assertTrue(level.m_8055_(ore).m_60713_(Blocks.IRON_ORE) && player.m_150109_().m_8020_(2).m_41619_());
        assertEquals(0, drops());
        // Four item calls so far, the hit and three mines, leave m_41773_ at 4.
        assertEquals(4, axe.m_41773_());

        // Full dirt stacks in slots 1 to 35 leave no room for the charcoal, so the next smelted
        // log must end up as the one dropped ItemEntity.
        for (int slot = 1; slot < 36; slot++) {
            player.m_150109_().setItem(slot, new ItemStack(Items.DIRT, 64));
        }
        mine(axe, place(Blocks.OAK_LOG.m_49966_(), 0, 0, 2));
        assertEquals(1, drops());
        // The effect is checked only after a tick, so it comes from per-tick handling rather than
        // from the mine call.
        Fixture.tick(level, 1);
        assertTrue(player.m_21023_(MobEffects.f_19607_));
    }

    @Test
    void aquarinePickaxeGivesWaterBreathingHeldAndMoreInWater() {
        Fixture.hold(player, ModItems.AQUARINE_PICKAXE);
        Fixture.tick(level, 1);
        assertTrue(player.m_21023_(MobEffects.f_19608_));
        assertFalse(player.m_21023_(MobEffects.f_19598_) || player.m_21023_(MobEffects.f_19611_));
        // Effects are applied on tick, so each change of state is followed by one tick before
        // checking; out of water only f_19608_ is given, in water the amplifiers rise to 2.
        player.setInWater(true);
        Fixture.tick(level, 1);
        assertEquals(2, player.getEffect(MobEffects.f_19598_).getAmplifier());
        assertEquals(2, player.getEffect(MobEffects.f_19593_).getAmplifier());
        assertTrue(player.m_21023_(MobEffects.f_19611_));
    }

    @Test
    void voidsteelShovelVoidsItsListedBlocksFreelyAndMinesOthersNormally() {
        ItemStack shovel = Fixture.hold(player, ModItems.VOIDSTEEL_SHOVEL);
        // All five blocks go to the same spot (0,0,2), each replacing the last, and each must turn
        // to air; the message argument names the block that failed.
        for (Block voidable : List.of(Blocks.f_50493_, Blocks.f_50440_, Blocks.f_49992_, Blocks.f_49994_, Blocks.f_50134_)) {
            BlockPos pos = place(voidable.m_49966_(), 0, 0, 2);
            mine(shovel, pos);
            assertTrue(level.m_8055_(pos).m_60795_(), voidable.toString());
        }
        // Voiding costs nothing: after five voided blocks m_41773_ is still 0, while one normal
        // stone mine raises it to 1, leaves the stone in place and drops nothing.
        assertEquals(0, shovel.m_41773_());
        BlockPos stone = place(Blocks.STONE.m_49966_(), 0, 0, 2);
        mine(shovel, stone);
        assertTrue(level.m_8055_(stone).m_60713_(Blocks.STONE));
        assertEquals(1, shovel.m_41773_());
        assertEquals(0, drops());
        Fixture.tick(level, 1);
        // One tick holding the shovel gives f_19598_ at amplifier 1, one lower than the aquarine
        // pickaxe gives in water.
        assertEquals(1, player.getEffect(MobEffects.f_19598_).getAmplifier());
    }

    @Test
    void sneakingWithTheVerdantiumHoeBoneMealsTheClickedLayerAroundAPlant() {
        ItemStack hoe = Fixture.hold(player, ModItems.VERDANTIUM_HOE);
        // Sneaking is set before use for the bone-meal path; the harvest test below leaves it
        // unset.
        player.setShiftKeyDown(true);
        BlockState ripe = Blocks.WHEAT.m_49966_().setValue(CropBlock.AGE, 7);
        // Around the ripe centre at (0,0,0): wheat at (1,0,0) and cocoa at (-1,0,1) share its
        // layer, wheat at (1,1,0) sits one layer up; only the two same-layer plants grow, giving
        // Grew 2 plants, and the ripe centre is left as it was.
        BlockPos center = place(ripe, 0, 0, 0);
        BlockPos young = place(Blocks.WHEAT.m_49966_(), 1, 0, 0);
        BlockPos cocoa = place(Blocks.COCOA.m_49966_(), -1, 0, 1);
        BlockPos above = place(Blocks.WHEAT.m_49966_(), 1, 1, 0);
        assertEquals(InteractionResult.SUCCESS, Fixture.useOn(player, center));
        assertTrue(level.m_8055_(young).m_61143_(CropBlock.AGE) >= 2);
        assertEquals(1, level.m_8055_(cocoa).m_61143_(CocoaBlock.f_51736_));
        assertEquals(Blocks.WHEAT.m_49966_(), level.m_8055_(above));
        assertEquals(ripe, level.m_8055_(center));
        assertEquals("\ud83c\udf31 Grew 2 plants!", Fixture.lastMessage(player));
        // One successful use ends with m_41773_ at 1 after growing two plants; a use with no plant
        // nearby returns CONSUME and leaves it there.
        assertEquals(1, hoe.m_41773_());

        BlockPos alone = place(ripe, 10, 0, 10);
        assertEquals(InteractionResult.CONSUME, Fixture.useOn(player, alone));
        assertEquals(1, hoe.m_41773_());
    }

    @Test
    void theVerdantiumHoeHarvestsMatureCropsAndReplantsCropBlocks() {
        ItemStack hoe = Fixture.hold(player, ModItems.VERDANTIUM_HOE);
        BlockPos wheat = place(Blocks.WHEAT.m_49966_().setValue(CropBlock.AGE, 7), 0, 0, 0);
        BlockPos beetroot = place(Blocks.BEETROOTS.m_49966_().setValue(BeetrootBlock.f_49657_, 3), 1, 0, 0);
        BlockPos wart = place(Blocks.NETHER_WART.m_49966_().setValue(NetherWartBlock.f_54967_, 3), 2, 0, 0);
        BlockPos growing = place(Blocks.WHEAT.m_49966_().setValue(CropBlock.AGE, 3), 3, 0, 0);
        // Each ripe plant gives SUCCESS; wheat and beetroot come back in their default state,
        // while nether wart, which is not a CropBlock, is left as air.
        for (BlockPos pos : List.of(wheat, beetroot, wart)) {
            assertEquals(InteractionResult.SUCCESS, Fixture.useOn(player, pos));
        }
        assertEquals(Blocks.WHEAT.m_49966_(), level.m_8055_(wheat));
        assertEquals(Blocks.BEETROOTS.m_49966_(), level.m_8055_(beetroot));
        assertTrue(level.m_8055_(wart).m_60795_());
        // Wheat at age 3 is not mature, so the use passes and the age stays 3; the 3 read from
        // m_41773_ counts the three harvests.
        assertEquals(InteractionResult.PASS, Fixture.useOn(player, growing));
        assertEquals(3, level.m_8055_(growing).m_61143_(CropBlock.AGE));
        assertEquals(3, hoe.m_41773_());
    }

    @Test
    void holdingTheVerdantiumHoeRegeneratesAndWalkingOnGrassSometimesPlantsAFlower() {
        Fixture.hold(player, ModItems.VERDANTIUM_HOE);
        // Health starts at 10 so regeneration has room; after the 80 ticks below it reads 12.
        player.setHealth(10.0F);
        place(Blocks.f_50440_.m_49966_(), 0, 0, 0);
        player.m_6034_(0.5, 1, 0.5);
        player.setOnGround(true);
        // The first 40 ticks, with rollFloats at 0.5, leave (0,1,0) empty; the next 40, at 0.1,
        // put a flower there, so whether a flower appears is tied to the value Fixture.rollFloats
        // sets.
        Fixture.rollFloats(level, 0.5F);
        Fixture.tick(level, 40);
        assertTrue(level.m_8055_(new BlockPos(0, 1, 0)).m_60795_());
        assertEquals(0, player.getEffect(MobEffects.f_19605_).getAmplifier());
        Fixture.rollFloats(level, 0.1F);
        Fixture.tick(level, 40);
        assertEquals(12.0F, player.m_21223_());
        Block flower = level.m_8055_(new BlockPos(0, 1, 0)).m_60734_();
        // The pattern accepts any of the listed small flowers, so the test does not fix which one
        // is chosen.
        assertTrue(ForgeRegistries.BLOCKS.getKey(flower).getPath().matches("dandelion|poppy|.*orchid|allium|.*bluet|.*tulip|oxeye_daisy"));
    }

    @Test
    void theModsTiersSortAfterNetheriteTestAfterWoodAndRepairWithTheModsItems() {
        // The whole sorted list is compared, so TEST must fall between WOOD and GOLD, the five mod
        // tiers must follow NETHERITE in this order, and any other registered tier would break the
        // check.
        assertEquals(List.of(Tiers.WOOD, ModToolTiers.TEST, Tiers.GOLD, Tiers.STONE, Tiers.IRON, Tiers.DIAMOND, Tiers.NETHERITE,
                ModToolTiers.CELESTIUM, ModToolTiers.IGNITIUM, ModToolTiers.AQUARINE, ModToolTiers.VOIDSTEEL,
                ModToolTiers.VERDANTIUM), TierSortingRegistry.getSortedTiers());
        assertEquals(new ResourceLocation("ascendedarsenal", "voidsteel"), TierSortingRegistry.getName(ModToolTiers.VOIDSTEEL));
        assertTrue(ModToolTiers.TEST.m_6282_().test(new ItemStack(ModItems.ELEMENTAL_CROWN.get())));
        assertTrue(ModToolTiers.CELESTIUM.m_6282_().test(new ItemStack(ModItems.CELESTIUM_INGOT.get())));
        assertFalse(ModToolTiers.IGNITIUM.m_6282_().test(new ItemStack(ModItems.CELESTIUM_INGOT.get())));
        // Each tool is cast to TieredItem, so a tool that is not one fails here with
        // ClassCastException before the comparison.
        List<Tier> toolTiers = List.of(ModItems.CELESTIUM_SWORD, ModItems.IGNITIUM_AXE, ModItems.AQUARINE_PICKAXE,
                ModItems.VOIDSTEEL_SHOVEL, ModItems.VERDANTIUM_HOE).stream().map(item -> ((TieredItem) item.get()).getTier()).toList();
        assertEquals(List.of(ModToolTiers.CELESTIUM, ModToolTiers.IGNITIUM, ModToolTiers.AQUARINE, ModToolTiers.VOIDSTEEL,
                ModToolTiers.VERDANTIUM), toolTiers);
    }
}
