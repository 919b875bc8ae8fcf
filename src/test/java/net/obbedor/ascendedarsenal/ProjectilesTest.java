/*
 * Tests for the fire staff's fireball, the shadow reaper's thrown scythe and tilling, and the
 * celestial bow's rapid fire. Each test uses the held item once through Fixture.use, then ticks
 * the level step by step and checks positions, health, fire, inventory and the item's damage.
 * all() finds the spawned projectiles by class, and areaDamage() gives the expected blast loss for
 * an entity from the position recorded on the tick before the hit.
 */
package net.obbedor.ascendedarsenal;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.SpectralArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import net.obbedor.ascendedarsenal.entity.ModEntities;
import net.obbedor.ascendedarsenal.entity.custom.FireballProjectileEntity;
import net.obbedor.ascendedarsenal.entity.custom.ShadowScytheEntity;
import net.obbedor.ascendedarsenal.item.ModItems;
import org.junit.jupiter.api.Test;

class ProjectilesTest {
    private final ServerLevel level = Fixture.level();
    private final ServerPlayer player = Fixture.player(level);

    private <T extends Entity> List<T> all(Class<T> type) {
        // Keeps the level's entity order, so get(0) is the first projectile of that class.
        return level.getEntities().stream().filter(type::isInstance).map(type::cast).toList();
    }

    /** The area damage at the entity's distance from where the fireball was when it hit. */
    private static float areaDamage(Entity entity, Vec3 blast) {
        // For example, distance 0 gives 4, distance 1.5 gives 2 and distance 3 gives 0. Anything
        // farther comes out negative, which the tests use to mark a target as outside the blast.
        return 4.0F * (1.0F - (float) entity.m_20182_().m_82554_(blast) / 3.0F);
    }

    @Test
    void theFireStaffsFireballFliesStraightHitsAMobAndBurnsEveryoneNear() {
        Fixture.hold(player, ModItems.FIRE_STAFF);
        Zombie target = Fixture.spawn(level, EntityType.ZOMBIE, 0, 0, 6);
        Zombie near = Fixture.spawn(level, EntityType.ZOMBIE, 2, 0, 4);
        Fixture.use(player);
        FireballProjectileEntity fireball = all(FireballProjectileEntity.class).get(0);
        // The fireball starts at height 1.52 and moves 1.5 along z per tick. After 3 ticks it is
        // at z 4.5 with the same height, so nothing pulls it down.
        assertEquals(1.52, fireball.m_20186_(), 1.0E-6);
        assertEquals(1.5, fireball.m_20184_().f_82481_, 1.0E-6);
        Fixture.tick(level, 3);
        assertEquals(1.52, fireball.m_20186_(), 1.0E-6);
        assertEquals(4.5, fireball.m_20189_(), 1.0E-6);
        assertFalse(fireball.isRemoved());
        // The position is taken before the hit tick, because on the next tick the fireball reaches
        // the zombie at z 6 and is removed.
        Vec3 blast = fireball.m_20182_();
        Fixture.tick(level, 1);
        assertTrue(fireball.isRemoved());
        // The struck zombie loses 6 direct damage plus the area amount and burns for 100 ticks.
        // The near one loses only the area amount and burns for 60. The shooter keeps 20.
        assertEquals(20.0F - 6.0F - areaDamage(target, blast), target.m_21223_(), 1.0E-4);
        assertEquals(100, target.getRemainingFireTicks());
        assertEquals(20.0F - areaDamage(near, blast), near.m_21223_(), 1.0E-4);
        assertEquals(60, near.getRemainingFireTicks());
        assertEquals(20.0F, player.m_21223_());
    }

    @Test
    void aBlockHitExplodesAlikeSparingTheShooterAndWhatIsPastTheRadius() {
        Fixture.hold(player, ModItems.FIRE_STAFF);
        level.m_7731_(new BlockPos(0, 1, 2), Blocks.STONE.m_49966_(), 3);
        Zombie near = Fixture.spawn(level, EntityType.ZOMBIE, 1, 0, 1.5);
        Zombie past = Fixture.spawn(level, EntityType.ZOMBIE, 2.5, 0, 3.5);
        Fixture.use(player);
        FireballProjectileEntity fireball = all(FireballProjectileEntity.class).get(0);
        Fixture.tick(level, 1);
        Vec3 blast = fireball.m_20182_();
        Fixture.tick(level, 1);
        assertTrue(fireball.isRemoved());
        // The shooter is within the blast radius and the zombie at (2.5, 0, 3.5) is beyond it.
        // Neither loses health, while the zombie inside loses the area amount and has m_6060_
        // true.
        assertTrue(areaDamage(player, blast) > 0.0F && areaDamage(past, blast) < 0.0F);
        assertEquals(20.0F, player.m_21223_());
        assertEquals(20.0F, past.m_21223_());
        assertEquals(20.0F - areaDamage(near, blast), near.m_21223_(), 1.0E-4);
        assertTrue(near.m_6060_());
    }

    @Test
    void anUnhitFireballIsGoneAfterTwoHundredTicks() {
        Fixture.hold(player, ModItems.FIRE_STAFF);
        Fixture.use(player);
        FireballProjectileEntity fireball = all(FireballProjectileEntity.class).get(0);
        // The fireball lasts through tick 200 and is removed on tick 201.
        Fixture.tick(level, 200);
        assertFalse(fireball.isRemoved());
        Fixture.tick(level, 1);
        assertTrue(fireball.isRemoved());
    }

    @Test
    void theReapersScytheTeleportsItsThrowerBehindTheMobItHits() {
        ItemStack reaper = Fixture.hold(player, ModItems.SHADOW_REAPER);
        Zombie target = Fixture.spawn(level, EntityType.ZOMBIE, 0, 0, 6);
        assertEquals(InteractionResult.CONSUME, Fixture.use(player).getResult());
        // The cooldown tag holds a game time: 100 straight after the throw, and m_46467_ plus 300
        // after the teleport. A second throw fails and reports 5 seconds, which is 100 ticks at 20
        // per second.
        assertEquals(100, reaper.m_41783_().m_128454_("ShadowReaperCooldown"));
        assertEquals(InteractionResult.FAIL, Fixture.use(player).getResult());
        assertEquals("Cooldown: 5s", Fixture.lastMessage(player));
        assertEquals(1, all(ShadowScytheEntity.class).size());

        // Turned to yaw 90 the target faces -x, so "behind" it is the +x side. The player lands 2
        // blocks over at (2, 6) with the target's yaw.
        target.m_146922_(90.0F);
        Fixture.tick(level, 4);
        assertTrue(all(ShadowScytheEntity.class).isEmpty());
        assertEquals(2.0, player.m_20185_(), 1.0E-9);
        assertEquals(6.0, player.m_20189_(), 1.0E-9);
        assertEquals(90.0F, player.m_146908_());
        assertEquals(level.m_46467_() + 300, reaper.m_41783_().m_128454_("ShadowReaperCooldown"));
    }

    @Test
    void aScytheFliesOnPastWhatIsNotAliveAndVanishesPastFifteenBlocks() {
        Fixture.hold(player, ModItems.SHADOW_REAPER);
        // The marker can be picked but is not a living entity. The scythe flies through it without
        // teleporting the player, who stays at z 0.
        Entity marker = new Entity(EntityType.ITEM, level) {
            @Override
            public boolean isPickable() {
                return true;
            }
        };
        marker.m_6034_(0, 1.25, 3);
        level.m_7967_(marker);
        Fixture.use(player);
        ShadowScytheEntity scythe = all(ShadowScytheEntity.class).get(0);
        Fixture.tick(level, 9);
        assertFalse(scythe.isRemoved());
        assertEquals(0.0, player.m_20189_());
        Fixture.tick(level, 2);
        assertTrue(scythe.isRemoved());
        // A scythe made directly from its entity type at (40, 5, 40), with no thrower, is not
        // removed after a tick, even though it is far beyond fifteen blocks from the origin.
        ShadowScytheEntity madeFromType = Fixture.spawn(level, ModEntities.SHADOW_SCYTHE_PROJECTILE.get(), 40, 5, 40);
        Fixture.tick(level, 1);
        assertFalse(madeFromType.isRemoved());
    }

    @Test
    void sneakingTheReaperTillsInsteadOfThrowing() {
        ItemStack reaper = Fixture.hold(player, ModItems.SHADOW_REAPER);
        BlockPos dirt = new BlockPos(0, -1, 0);
        level.m_7731_(dirt, Blocks.f_50493_.m_49966_(), 3);
        // Without sneaking, useOn passes and nothing is tilled. With sneaking, use passes without
        // a throw and useOn turns the block into farmland for 1 durability.
        assertEquals(InteractionResult.PASS, Fixture.useOn(player, dirt));
        player.setShiftKeyDown(true);
        assertEquals(InteractionResult.PASS, Fixture.use(player).getResult());
        assertEquals(InteractionResult.CONSUME, Fixture.useOn(player, dirt));
        assertTrue(level.m_8055_(dirt).m_60713_(Blocks.FARMLAND));
        assertTrue(all(ShadowScytheEntity.class).isEmpty());
        assertEquals(1, reaper.m_41773_());
    }

    @Test
    void theCelestialBowFiresAnEnchantedSpectralArrowEveryFifthTickHeld() {
        ItemStack bow = Fixture.hold(player, ModItems.CELESTIAL_BOW);
        // The expected arrow values are damage 6.0, knockback 2, 2000 fire ticks, a crit and a
        // speed of about 3. The test reads them straight from the arrow after these three
        // enchantments.
        bow.enchant(Enchantments.f_44988_, 3);
        bow.enchant(Enchantments.f_44989_, 2);
        bow.enchant(Enchantments.f_44990_, 1);
        ItemStack arrows = new ItemStack(Items.f_42737_, 10);
        player.m_150109_().setItem(5, arrows);
        assertEquals(InteractionResult.CONSUME, Fixture.use(player).getResult());
        // Five held ticks give no arrow and the sixth fires one. The next arrow comes five ticks
        // after that.
        Fixture.tick(level, 5);
        assertTrue(all(SpectralArrow.class).isEmpty());
        Fixture.tick(level, 1);
        AbstractArrow arrow = all(SpectralArrow.class).get(0);
        assertTrue(arrow.isCritArrow());
        assertEquals(2.0 + 2.0 + 2.0, arrow.m_36789_());
        assertEquals(2, arrow.getKnockback());
        assertEquals(2000, arrow.getRemainingFireTicks());
        assertEquals(AbstractArrow.Pickup.ALLOWED, arrow.f_36705_);
        assertEquals(3.0, arrow.m_20184_().length(), 0.1);
        // Each shot takes one arrow from slot 5, wears the bow by one and adds one to the
        // item-used stat.
        assertEquals(9, arrows.getCount());
        assertEquals(1, bow.m_41773_());
        assertEquals(1, player.getStat(Stats.f_12982_.m_12902_(bow.m_41720_())));
        Fixture.tick(level, 5);
        assertEquals(2, all(SpectralArrow.class).size());
    }

    @Test
    void theBowStopsWhenTheArrowsRunOutAndACreativePlayerSpendsNone() {
        ItemStack bow = Fixture.hold(player, ModItems.CELESTIAL_BOW);
        // With no arrows the use fails at once.
        assertEquals(InteractionResult.FAIL, Fixture.use(player).getResult());
        player.m_150109_().setItem(5, new ItemStack(Items.f_42737_, 1));
        Fixture.use(player);
        Fixture.tick(level, 6);
        // The single arrow is spent by tick 6. Five ticks later the player has stopped using the
        // bow and no second arrow exists.
        assertTrue(player.m_150109_().m_8020_(5).m_41619_());
        Fixture.tick(level, 5);
        assertFalse(player.isUsingItem());
        assertEquals(1, all(SpectralArrow.class).size());

        player.setGameMode(GameType.CREATIVE);
        Fixture.use(player);
        // In creative an arrow is fired with no arrows in the inventory, can only be picked up in
        // creative, and leaves the bow's damage at 1.
        Fixture.tick(level, 6);
        assertEquals(2, all(SpectralArrow.class).size());
        assertEquals(AbstractArrow.Pickup.CREATIVE_ONLY, all(SpectralArrow.class).get(1).f_36705_);
        assertEquals(1, bow.m_41773_());
    }
}
