/*
 * Tests for the melee weapons: the dark knight blade's combo, the savage claws' dash and third-hit
 * bonus, the shadow blade's blood slash and backstab, and the celestium sword's undead strikes and
 * friend-soul drop. Most checks call the item's hit hook through lossFromHit and measure only the
 * extra health a single call removes. tough() raises a mob to 1000 health so that many hits never
 * kill it. Cooldowns and combo windows are advanced with Fixture.tick, or with Thread.sleep where
 * the weapon measures real time.
 */
package net.obbedor.ascendedarsenal;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.Wolf;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.Blocks;
import net.obbedor.ascendedarsenal.item.ModItems;
import org.junit.jupiter.api.Test;

class MeleeWeaponsTest {
    private final ServerLevel level = Fixture.level();
    private final ServerPlayer player = Fixture.player(level);

    /**
     * Max health and health both go to 1000, so long runs of hits never kill the target and every
     * loss can be read exactly.
     */
    private <T extends LivingEntity> T tough(EntityType<T> type, double x, double z) {
        T mob = Fixture.spawn(level, type, x, 0, z);
        mob.getAttribute(Attributes.MAX_HEALTH).setBaseValue(1000);
        mob.setHealth(1000);
        return mob;
    }

    /**
     * Only the weapon item's m_7579_ runs, not a full player attack, so the result is what the
     * item itself removes. Zero means the item added nothing on that call.
     */
    private float lossFromHit(ItemStack weapon, LivingEntity target) {
        float before = target.m_21223_();
        weapon.m_41720_().m_7579_(weapon, target, player);
        return before - target.m_21223_();
    }

    @Test
    void darkKnightHitsBuildAComboToTenWithinSixtyTicksThenStartAgain() {
        ItemStack blade = Fixture.hold(player, ModItems.DARKKNIGHT_BLADE);
        Zombie target = tough(EntityType.ZOMBIE, 0, 2);
        Fixture.tick(level, 100);
        for (int hit = 1; hit <= 11; hit++) {
            // Hit 4 gives combo 4 and a loss of 1.5. Hit 11 is capped at combo 10, so it loses 4.5
            // like hit 10. Each call also wears the blade by one, giving 11.
            int combo = Math.min(hit, 10);
            assertEquals((combo - 1) * 0.5F, lossFromHit(blade, target));
            assertEquals("\u2694 COMBO x" + combo + " \u2694", Fixture.lastMessage(player));
        }
        assertEquals(11, blade.m_41773_());
        // After 61 ticks without a hit the combo restarts at 1, which adds nothing.
        Fixture.tick(level, 61);
        assertEquals(0.0F, lossFromHit(blade, target));
        assertEquals("\u2694 COMBO x1 \u2694", Fixture.lastMessage(player));
        // A 6-point hurt from a player damage source counts toward the combo too, so the next hook
        // call is combo 2 and takes 0.5.
        target.m_6469_(level.m_269111_().m_269075_(player), 6.0F);
        assertEquals(0.5F, lossFromHit(blade, target));
    }

    @Test
    void savageClawsDashHurtsAndPoisonsWhatIsAheadThenCoolDown() {
        ItemStack claws = Fixture.hold(player, ModItems.SAVAGE_CLAWS);
        Zombie ahead = Fixture.spawn(level, EntityType.ZOMBIE, 0, 0, 2);
        Zombie behind = Fixture.spawn(level, EntityType.ZOMBIE, 0, 0, -4);
        // The dash sets the player's z velocity to 1.5. Only the zombie ahead loses 6 and gets
        // f_19614_, the claws take 2 damage, and a 40-tick cooldown starts. Once that cooldown has
        // ticked away, m_41519_ reports false.
        assertEquals(InteractionResult.CONSUME, Fixture.use(player).getResult());
        assertEquals(1.5, player.m_20184_().f_82481_, 1.0E-9);
        assertEquals(14.0F, ahead.m_21223_());
        assertTrue(ahead.m_21023_(MobEffects.f_19614_));
        assertEquals(20.0F, behind.m_21223_());
        assertEquals(2, claws.m_41773_());
        assertEquals(40, player.m_36335_().ticksLeft(claws.m_41720_()));

        assertEquals(InteractionResult.FAIL, Fixture.use(player).getResult());
        assertEquals(14.0F, ahead.m_21223_());
        Fixture.tick(level, 40);
        assertFalse(player.m_36335_().m_41519_(claws.m_41720_()));
    }

    @Test
    void savageClawsAddThreeOnEveryThirdHitWithinTwoSeconds() throws InterruptedException {
        ItemStack claws = Fixture.hold(player, ModItems.SAVAGE_CLAWS);
        Zombie target = tough(EntityType.ZOMBIE, 0, 2);
        // Five quick hits give 0, 0, 3, 0, 0. After the pause of more than two seconds, the count
        // restarts, so the third hit after it adds 3. Had the count carried on, the sixth hit
        // overall would have been the one to add 3. Eight hook calls leave damage 8.
        assertEquals(List.of(0.0F, 0.0F, 3.0F, 0.0F, 0.0F), List.of(lossFromHit(claws, target), lossFromHit(claws, target),
                lossFromHit(claws, target), lossFromHit(claws, target), lossFromHit(claws, target)));
        Thread.sleep(2100);
        assertEquals(List.of(0.0F, 0.0F, 3.0F), List.of(lossFromHit(claws, target), lossFromHit(claws, target),
                lossFromHit(claws, target)));
        assertTrue(target.m_21023_(MobEffects.f_19614_));
        assertEquals(8, claws.m_41773_());
    }

    @Test
    void creativePlayersCantBreakBlocksWithTheClaws() {
        ItemStack claws = Fixture.hold(player, ModItems.SAVAGE_CLAWS);
        BlockPos pos = new BlockPos(0, -1, 0);
        // m_6777_ allows the stone in survival and refuses it once the game mode is creative.
        assertTrue(claws.m_41720_().m_6777_(Blocks.STONE.m_49966_(), level, pos, player));
        player.setGameMode(GameType.CREATIVE);
        assertFalse(claws.m_41720_().m_6777_(Blocks.STONE.m_49966_(), level, pos, player));
    }

    @Test
    void bloodSlashHurtsAndWithersEveryoneNearAndHealsFifteenPercent() {
        ItemStack blade = Fixture.hold(player, ModItems.SHADOW_BLADE);
        // Starting at 10 health, the player deals 10 to each of two targets (20 total). Fifteen
        // percent of that is 3, giving 13. The zombie 2 blocks away and the wolf about 3.2 blocks
        // away are hit, while the one 10 blocks away is not.
        player.setHealth(10.0F);
        Zombie near = Fixture.spawn(level, EntityType.ZOMBIE, 2, 0, 0);
        Wolf alsoNear = Fixture.spawn(level, EntityType.WOLF, -3, 0, 1);
        Zombie far = Fixture.spawn(level, EntityType.ZOMBIE, 10, 0, 0);
        Fixture.use(player);
        for (LivingEntity hit : List.of(near, alsoNear)) {
            assertEquals(10.0F, hit.m_21223_());
            assertEquals(1, hit.getEffect(MobEffects.f_19615_).getAmplifier());
        }
        assertEquals(20.0F, far.m_21223_());
        assertEquals(13.0F, player.m_21223_());
        assertEquals("\ud83e\ude78 Blood Slash! +3 HP (2 hit)", Fixture.lastMessage(player));
        assertEquals(3, blade.m_41773_());
        assertEquals(100, player.m_36335_().ticksLeft(blade.m_41720_()));
    }

    @Test
    void bloodSlashWithNobodyNearSaysSoAndStillCoolsDown() {
        ItemStack blade = Fixture.hold(player, ModItems.SHADOW_BLADE);
        // With no targets the blade takes no damage, but the 100-tick cooldown still starts.
        Fixture.use(player);
        assertEquals("No enemies nearby!", Fixture.lastMessage(player));
        assertEquals(0, blade.m_41773_());
        assertEquals(100, player.m_36335_().ticksLeft(blade.m_41720_()));
    }

    @Test
    void shadowBladeBackstabsFromBehindPoisonsEveryHitAndAKillGivesInvisibility() {
        ItemStack blade = Fixture.hold(player, ModItems.SHADOW_BLADE);
        // A zombie at default yaw faces +z, away from a player nearer the origin, so the hook adds
        // 16. Turned to 180 it faces the player, and the hook adds nothing. Both hits still apply
        // f_19614_.
        Zombie facingAway = tough(EntityType.ZOMBIE, 0, 2);
        assertEquals(16.0F, lossFromHit(blade, facingAway));
        assertEquals("\ud83d\udc80 BACKSTAB!", Fixture.lastMessage(player));
        Zombie facingPlayer = tough(EntityType.ZOMBIE, 0, 2);
        facingPlayer.m_146922_(180.0F);
        assertEquals(0.0F, lossFromHit(blade, facingPlayer));
        assertTrue(facingAway.m_21023_(MobEffects.f_19614_) && facingPlayer.m_21023_(MobEffects.f_19614_));
        assertFalse(player.m_21023_(MobEffects.f_19609_));

        Zombie weak = Fixture.spawn(level, EntityType.ZOMBIE, 0, 0, 2);
        weak.setHealth(5.0F);
        // Killing the 5-health zombie gives the player f_19609_ for 60 ticks. The two earlier
        // hits, which did not kill, gave none.
        lossFromHit(blade, weak);
        assertEquals(60, player.getEffect(MobEffects.f_19609_).getDuration());
        assertEquals("\ud83e\ude9e Invisible!", Fixture.lastMessage(player));

        // At day time 13000 the same two cases rise from 16 to 28 from behind and from 0 to 4 from
        // the front.
        level.setDayTime(13000);
        assertEquals(28.0F, lossFromHit(blade, tough(EntityType.ZOMBIE, 0, 2)));
        facingPlayer = tough(EntityType.ZOMBIE, 0, 2);
        facingPlayer.m_146922_(180.0F);
        assertEquals(4.0F, lossFromHit(blade, facingPlayer));
    }

    @Test
    void celestiumSwordStrikesOnlyUndeadForTwiceItsDamageAndSometimesCallsLightning() {
        ItemStack sword = Fixture.hold(player, ModItems.CELESTIUM_SWORD);
        // A roll of 0.5 is high enough that no lightning bolt appears during the undead hits.
        Fixture.rollFloats(level, 0.5F);
        for (EntityType<? extends LivingEntity> undead : List.of(EntityType.ZOMBIE, EntityType.HUSK, EntityType.DROWNED,
                EntityType.ZOMBIE_VILLAGER, EntityType.ZOMBIFIED_PIGLIN, EntityType.SKELETON, EntityType.STRAY,
                EntityType.WITHER_SKELETON, EntityType.PHANTOM, EntityType.ZOGLIN, EntityType.WITHER)) {
            assertEquals(16.0F, lossFromHit(sword, tough(undead, 0, 2)), undead.toString());
        }
        // An anonymous mob of type f_20525_ is also expected to take 16.
        assertEquals(16.0F, lossFromHit(sword, new Mob(EntityType.f_20525_, level) {
        }));
        assertEquals("\u2728 CELESTIAL STRIKE!", Fixture.lastMessage(player));
        assertTrue(level.getEntities().stream().noneMatch(LightningBolt.class::isInstance));
        int messages = player.messages.size();
        // The wolf takes nothing and gets no message, but the call still wears the sword. Fourteen
        // hook calls in total (11 undead, the anonymous mob, the wolf and the last zombie) give
        // damage 14.
        assertEquals(0.0F, lossFromHit(sword, tough(EntityType.WOLF, 0, 2)));
        assertEquals(messages, player.messages.size());

        // With every roll at 0.1 the next undead hit spawns a real bolt at the target's z of 2.
        Fixture.rollFloats(level, 0.1F);
        lossFromHit(sword, tough(EntityType.ZOMBIE, 0, 2));
        LightningBolt bolt = (LightningBolt) level.getEntities().stream().filter(LightningBolt.class::isInstance).findFirst().orElseThrow();
        assertFalse(bolt.isVisualOnly());
        assertEquals(2.0, bolt.m_20189_());
        assertEquals(14, sword.m_41773_());
    }

    private long friendSouls() {
        // Counts dropped item entities holding a friend soul.
        return level.getEntities().stream()
                .filter(e -> e instanceof ItemEntity item && item.getItem().m_41720_() == ModItems.FRIEND_SOUL.get()).count();
    }

    private void killWolf(boolean tame) {
        Wolf wolf = Fixture.spawn(level, EntityType.WOLF, 3, 0, 3);
        wolf.m_7105_(tame);
        wolf.m_6469_(level.m_269111_().m_269075_(player), 100.0F);
        // The single tick lets the death's drops appear before friendSouls() is read.
        Fixture.tick(level, 1);
    }

    @Test
    void onlyATamedWolfKilledByAPlayerHoldingTheCelestiumSwordDropsAFriendSoul() {
        // No soul drops in any of three cases: a tamed wolf killed while the shadow blade is held,
        // an untamed wolf killed with the sword, or a tamed wolf that survives a 1-point hit.
        Fixture.hold(player, ModItems.SHADOW_BLADE);
        killWolf(true);
        Fixture.hold(player, ModItems.CELESTIUM_SWORD);
        killWolf(false);
        Wolf survivor = Fixture.spawn(level, EntityType.WOLF, 3, 0, 3);
        survivor.m_7105_(true);
        survivor.m_6469_(level.m_269111_().m_269075_(player), 1.0F);
        Fixture.tick(level, 1);
        assertEquals(0, friendSouls());

        Wolf wolf = Fixture.spawn(level, EntityType.WOLF, 3, 0, 3);
        wolf.m_7105_(true);
        wolf.m_6469_(level.m_269111_().m_269075_(player), 100.0F);
        // The soul is not there right after the lethal hurt, only after the next tick.
        assertEquals(0, friendSouls());
        Fixture.tick(level, 1);
        assertEquals(1, friendSouls());
    }
}
