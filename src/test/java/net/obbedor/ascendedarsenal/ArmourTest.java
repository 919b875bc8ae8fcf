/*
 * Checks the runic boots, the upgrade station, the effects of worn modular leggings and the
 * burning done by ignitium leggings, all on a Fixture level. JUnit makes a new instance for each
 * test, so every test starts with its own level and player from the field initialisers. The
 * helpers build leggings with metals by slot, equip a flying booted player, and place or use the
 * station.
 */
package net.obbedor.ascendedarsenal;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Abilities;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.obbedor.ascendedarsenal.block.ModBlocks;
import net.obbedor.ascendedarsenal.item.ModItems;
import net.obbedor.ascendedarsenal.item.custom.ModularMetalLeggingsItem;
import net.obbedor.ascendedarsenal.item.custom.ModularMetalLeggingsItem.MetalType;
import org.junit.jupiter.api.Test;

class ArmourTest {
    private final ServerLevel level = Fixture.level();
    private final ServerPlayer player = Fixture.player(level);

    /**
     * Slots count from 1: leggings(NONE, VOIDSTEEL) writes NONE to slot 1 and VOIDSTEEL to slot 2,
     * and with no argument every slot stays as the new stack has it.
     */
    private ItemStack leggings(MetalType... metals) {
        ItemStack leggings = new ItemStack(ModItems.MODULAR_METAL_LEGGINGS.get());
        for (int slot = 1; slot <= metals.length; slot++) {
            ModularMetalLeggingsItem.setMetalInSlot(leggings, slot, metals[slot - 1]);
        }
        return leggings;
    }

    /**
     * One tick lets the boots act before f_35935_ is set by hand, so mayFly can hold only if the
     * boots themselves set f_35936_.
     */
    private ServerPlayer flyingInRunicBoots(GameType mode) {
        ServerPlayer flyer = Fixture.player(level);
        flyer.setGameMode(mode);
        flyer.setItemSlot(EquipmentSlot.FEET, new ItemStack(ModItems.RUNIC_BOOTS.get()));
        Fixture.tick(level, 1);
        flyer.m_150110_().f_35935_ = true;
        return flyer;
    }

    private static boolean mayFly(ServerPlayer player) {
        Abilities abilities = player.m_150110_();
        return abilities.f_35936_ && abilities.f_35935_;
    }

    @Test
    void runicBootsLetThePlayerFlyWithSpeedTwoUntilTheyAreTakenOff() {
        ServerPlayer flyer = flyingInRunicBoots(GameType.SURVIVAL);
        // After that single tick the boots have given f_19596_ at amplifier 1.
        assertEquals(1, flyer.getEffect(MobEffects.f_19596_).getAmplifier());
        flyer.setItemSlot(EquipmentSlot.FEET, new ItemStack(ModItems.RUNIC_BOOTS.get()));
        assertTrue(mayFly(flyer));
        // With no tick in between, emptying the feet slot must clear both flags of a survival
        // player.
        flyer.setItemSlot(EquipmentSlot.FEET, ItemStack.f_41583_);
        assertFalse(flyer.m_150110_().f_35936_ || flyer.m_150110_().f_35935_);

        // Creative and spectator players keep both flags after the boots come off and they
        // disconnect, because those modes grant flight on their own.
        for (GameType mode : List.of(GameType.CREATIVE, GameType.SPECTATOR)) {
            ServerPlayer keeper = flyingInRunicBoots(mode);
            keeper.setItemSlot(EquipmentSlot.FEET, ItemStack.f_41583_);
            level.m_7654_().disconnect(keeper);
            assertTrue(mayFly(keeper), mode.toString());
        }
    }

    @Test
    void loggingOutTakesFlightAwayUnlessRunicBootsAreWorn() {
        // On disconnect the booted survival flyer keeps flight, while the shared player, given
        // only f_35936_ and no boots, loses it.
        ServerPlayer booted = flyingInRunicBoots(GameType.SURVIVAL);
        level.m_7654_().disconnect(booted);
        assertTrue(mayFly(booted));
        player.m_150110_().f_35936_ = true;
        level.m_7654_().disconnect(player);
        assertFalse(player.m_150110_().f_35936_);
    }

    /**
     * Holds the stack and uses it on stone at (x, -1, 2), so a placed station lands at (x, 0, 2);
     * useStation only looks at x = 0.
     */
    private InteractionResult placeStation(ItemStack stations, int x) {
        player.m_21008_(InteractionHand.MAIN_HAND, stations);
        BlockPos below = new BlockPos(x, -1, 2);
        level.m_7731_(below, Blocks.STONE.m_49966_(), 3);
        return Fixture.useOn(player, below);
    }

    /**
     * Calls the block's m_6227_ directly with a top-face hit at the centre of (0, 0, 2), so a
     * station must already be placed there.
     */
    private InteractionResult useStation(ItemStack held) {
        player.m_21008_(InteractionHand.MAIN_HAND, held);
        BlockPos pos = new BlockPos(0, 0, 2);
        BlockState state = level.m_8055_(pos);
        return state.m_60734_().m_6227_(state, level, pos, player, InteractionHand.MAIN_HAND,
                new BlockHitResult(new Vec3(0.5, 1, 2.5), Direction.UP, pos, false));
    }

    @Test
    void theStationInstallsAnIngotInTheFirstFreeSlotOfTheFirstLeggingsOrSaysWhyNot() {
        ItemStack stations = new ItemStack(ModItems.UPGRADE_STATION.get(), 2);
        assertEquals(InteractionResult.CONSUME, placeStation(stations, 0));
        assertEquals(1, stations.getCount());
        ItemStack celestium = new ItemStack(ModItems.CELESTIUM_INGOT.get(), 5);
        // A refusal for lack of leggings takes no ingot; the five ingots drop to four only at the
        // first install.
        assertEquals(InteractionResult.FAIL, useStation(celestium));
        assertEquals("You need Modular Metal Leggings in your inventory!", Fixture.lastMessage(player));
        ItemStack first = leggings(MetalType.NONE, MetalType.VOIDSTEEL);
        ItemStack second = leggings();
        // Slot 4 comes before slot 7, so first is chosen. Its ingot goes to slot 1, the first NONE
        // slot, even though slot 2 already holds voidsteel.
        player.m_150109_().setItem(4, first);
        player.m_150109_().setItem(7, second);

        assertEquals(InteractionResult.SUCCESS, useStation(celestium));
        assertEquals("\u2714 Installed Celestium in Slot 1", Fixture.lastMessage(player));
        // The ignitium then fills slot 3, which makes three metals and a full pair.
        useStation(new ItemStack(ModItems.IGNITIUM_INGOT.get()));
        assertEquals(List.of(MetalType.CELESTIUM, MetalType.VOIDSTEEL, MetalType.IGNITIUM),
                ModularMetalLeggingsItem.getInstalledMetals(first));
        assertEquals(4, celestium.getCount());
        // A full first pair refuses without using an ingot, and the station does not fall back to
        // the still-empty second pair.
        assertEquals(InteractionResult.FAIL, useStation(celestium));
        assertEquals("Leggings are full! Remove a metal first.", Fixture.lastMessage(player));
        assertEquals(4, celestium.getCount());
        assertTrue(ModularMetalLeggingsItem.getInstalledMetals(second).isEmpty());

        // Holding leggings or an unrelated item, f_42416_, still returns SUCCESS, with a hint
        // message rather than FAIL.
        assertEquals(InteractionResult.SUCCESS, useStation(first));
        assertEquals("Right-click with a metal ingot to install it!", Fixture.lastMessage(player));
        assertEquals(InteractionResult.SUCCESS, useStation(new ItemStack(Items.f_42416_)));
        assertEquals("Place leggings in inventory, then click with a metal ingot!", Fixture.lastMessage(player));

        // In creative the gap in slot 2 is filled but the ingot count stays 4, and a second
        // placement leaves the station count at 1.
        ModularMetalLeggingsItem.setMetalInSlot(first, 2, MetalType.NONE);
        player.setGameMode(GameType.CREATIVE);
        useStation(celestium);
        assertEquals(MetalType.CELESTIUM, ModularMetalLeggingsItem.getMetalInSlot(first, 2));
        assertEquals(4, celestium.getCount());
        placeStation(stations, 1);
        assertEquals(ModBlocks.UPGRADE_STATION.get(), level.m_8055_(new BlockPos(1, 0, 2)).m_60734_());
        assertEquals(1, stations.getCount());
    }

    private void assertEffects(List<MobEffect> effects, int amplifier) {
        effects.forEach(effect -> assertEquals(amplifier, player.getEffect(effect).getAmplifier()));
    }

    @Test
    void wornLeggingsGiveEachInstalledMetalsEffectsEverySecond() {
        // Leggings only carried in inventory slot 4 give nothing; here that means no f_19607_.
        player.m_150109_().setItem(4, leggings(MetalType.IGNITIUM));
        // A 400-tick f_19615_ is applied so the test can see the worn leggings below remove it.
        player.m_7292_(new MobEffectInstance(MobEffects.f_19615_, 400));
        Fixture.tick(level, 20);
        assertFalse(player.m_21023_(MobEffects.f_19607_));

        player.m_150109_().setItem(4, ItemStack.f_41583_);
        // Celestium, aquarine and voidsteel together give these four effects at amplifier 0 and
        // clear f_19615_; f_19593_ appears only once the player is in water.
        player.setItemSlot(EquipmentSlot.LEGS, leggings(MetalType.CELESTIUM, MetalType.AQUARINE, MetalType.VOIDSTEEL));
        Fixture.tick(level, 20);
        assertEffects(List.of(MobEffects.f_19605_, MobEffects.f_19606_, MobEffects.f_19608_, MobEffects.f_19617_), 0);
        assertFalse(player.m_21023_(MobEffects.f_19615_) || player.m_21023_(MobEffects.f_19593_));
        player.setInWater(true);
        Fixture.tick(level, 20);
        assertTrue(player.m_21023_(MobEffects.f_19593_));

        player.setItemSlot(EquipmentSlot.LEGS, leggings(MetalType.IGNITIUM, MetalType.VERDANTIUM));
        // After f_19605_ is removed, ignitium plus verdantium bring it back at amplifier 1, beside
        // two effects at amplifier 0.
        player.m_21195_(MobEffects.f_19605_);
        Fixture.tick(level, 20);
        assertEffects(List.of(MobEffects.f_19607_, MobEffects.f_19618_), 0);
        assertEffects(List.of(MobEffects.f_19605_), 1);
    }

    @Test
    void ignitiumLeggingsBurnTheLivingEntityThatCausedAnAttack() {
        Zombie attacker = Fixture.spawn(level, EntityType.ZOMBIE, 1, 0, 0);
        ItemEntity thing = new ItemEntity(level, 1, 0, 0, new ItemStack(Items.f_42416_));
        player.setItemSlot(EquipmentSlot.LEGS, leggings(MetalType.CELESTIUM));
        player.m_6469_(level.m_269111_().m_269333_(attacker), 1.0F);
        assertFalse(attacker.m_6060_());

        player.setItemSlot(EquipmentSlot.LEGS, leggings(MetalType.IGNITIUM));
        // With ignitium, neither an item-entity source nor the m_269264_() damage sets anything
        // alight. Only the zombie's attack does, leaving it 60 fire ticks, which is three seconds
        // at 20 ticks per second.
        player.m_6469_(new DamageSource("thrown", thing, thing), 1.0F);
        player.m_6469_(level.m_269111_().m_269264_(), 1.0F);
        assertFalse(thing.m_6060_());
        player.m_6469_(level.m_269111_().m_269333_(attacker), 1.0F);
        assertEquals(60, attacker.getRemainingFireTicks());
    }
}
