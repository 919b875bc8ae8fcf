/*
 * Tests for the five rings and the warrior effect. Using a ring applies its listed effects for
 * 1200 ticks, wears it by one point, sends an action-bar message and updates its durability
 * tooltip. The ring of fire and the ring of Atlantis each have one extra rule, tested on its own.
 * The warrior effect is applied to the player directly and checked through the f_22281_ attribute
 * and m_6103_ value as ticks pass.
 */
package net.obbedor.ascendedarsenal;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.RegistryObject;
import net.obbedor.ascendedarsenal.effect.ModEffects;
import net.obbedor.ascendedarsenal.item.ModItems;
import org.junit.jupiter.api.Test;

class RingsAndWarriorTest {
    private final ServerLevel level = Fixture.level();
    private final ServerPlayer player = Fixture.player(level);

    @Test
    void eachRingGivesItsEffectsForAMinuteWearsOnceAndSaysSo() {
        // Each ring maps to the effects it must give, with the expected amplifier for each. Map.of
        // does not fix iteration order, so the rings run in any order on the same player, each
        // from a freshly held stack.
        Map<RegistryObject<Item>, Map<MobEffect, Integer>> rings = Map.of(
                ModItems.RING_OF_FIRE, Map.of(MobEffects.f_19607_, 0),
                ModItems.RING_OF_ATLANTIS, Map.of(MobEffects.f_19608_, 0),
                ModItems.RING_OF_HASTE, Map.of(MobEffects.f_19596_, 1, MobEffects.f_19598_, 1),
                ModItems.RING_OF_VITALITY, Map.of(MobEffects.f_19605_, 0, MobEffects.f_19616_, 1),
                ModItems.RING_OF_STRENGTH, Map.of(MobEffects.f_19600_, 1, MobEffects.f_19606_, 0));
        rings.forEach((ring, effects) -> {
            ItemStack stack = Fixture.hold(player, ring);
            Fixture.use(player);
            effects.forEach((effect, amplifier) -> {
                MobEffectInstance instance = player.getEffect(effect);
                // 1200 ticks at 20 per second matches the "(60s)" in the message.
                assertEquals(1200, instance.getDuration(), ring.getId().toString());
                assertEquals(amplifier, instance.getAmplifier(), ring.getId().toString());
            });
            assertEquals(1, stack.m_41773_());
            assertTrue(player.messages.get(player.messages.size() - 1).actionBar());
            assertTrue(Fixture.lastMessage(player).contains("activated! (60s)"));
            // After one use the tooltip shows, for example, "Durability: 99/100" for a ring with
            // 100 maximum uses.
            assertTrue(Fixture.tooltip(stack).contains("Durability: " + (stack.m_41776_() - 1) + "/" + stack.m_41776_()));
        });
    }

    @Test
    void theLastPointOfDurabilityBreaksTheRing() {
        ItemStack ring = Fixture.hold(player, ModItems.RING_OF_STRENGTH);
        // At maximum damage minus one, a single use spends the last point. Both the stack and the
        // main hand are then empty.
        ring.setDamageValue(ring.m_41776_() - 1);
        Fixture.use(player);
        assertTrue(ring.m_41619_());
        assertTrue(player.m_21205_().m_41619_());
    }

    @Test
    void theRingOfFirePutsOutABurningPlayer() {
        // After m_20254_(8), using the ring of fire leaves m_6060_ false.
        player.m_20254_(8);
        Fixture.hold(player, ModItems.RING_OF_FIRE);
        Fixture.use(player);
        assertFalse(player.m_6060_());
    }

    @Test
    void theRingOfAtlantisAddsNightVisionOnlyInWater() {
        Fixture.hold(player, ModItems.RING_OF_ATLANTIS);
        // On land the ring adds no f_19611_. Once the player is in water, the same use adds it for
        // 1200 ticks.
        Fixture.use(player);
        assertFalse(player.m_21023_(MobEffects.f_19611_));
        player.setInWater(true);
        Fixture.use(player);
        assertEquals(1200, player.getEffect(MobEffects.f_19611_).getDuration());
    }

    @Test
    void warriorAddsFiveDamagePerLevelAndRaisesButNeverLowersAbsorption() {
        player.m_7292_(new MobEffectInstance(ModEffects.WARRIOR.get(), 41, 1));
        // Amplifier 1 is level 2, so f_22281_ goes from 1 to 1 + 10.
        assertEquals(1.0 + 10.0, player.getAttributeValue(Attributes.f_22281_));
        Fixture.tick(level, 1);
        // m_6103_ is still 0 after the first tick and reaches 8 after the second.
        assertEquals(0.0F, player.m_6103_());
        Fixture.tick(level, 1);
        assertEquals(8.0F, player.m_6103_());
        // A value of 12, higher than the effect's 8, is kept rather than lowered. After 41 ticks
        // the effect is gone and the attribute is back to 1.
        player.m_7911_(12.0F);
        Fixture.tick(level, 39);
        assertEquals(12.0F, player.m_6103_());
        assertNull(player.getEffect(ModEffects.WARRIOR.get()));
        assertEquals(1.0, player.getAttributeValue(Attributes.f_22281_));

        player.m_7292_(new MobEffectInstance(ModEffects.WARRIOR.get(), 20, 0));
        // Amplifier 0 adds 5, giving 6, and gives 4 absorption after a tick. That is 4 per level
        // across these two cases.
        assertEquals(6.0, player.getAttributeValue(Attributes.f_22281_));
        player.m_7911_(0.0F);
        Fixture.tick(level, 1);
        assertEquals(4.0F, player.m_6103_());
    }
}
