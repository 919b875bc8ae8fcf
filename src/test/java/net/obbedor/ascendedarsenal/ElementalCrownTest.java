/*
 * Checks the elemental crown: effects given only while it is worn on the head and only on every
 * twentieth tick, and the area work of the fire and soul modes. It also covers reading, cycling
 * and showing the mode, and the path from the switch key on a client player to the mode change on
 * the server player. Each test has a fresh level, player and crown, and a fresh crown reads
 * SUPREME.
 */
package net.obbedor.ascendedarsenal;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.obbedor.ascendedarsenal.item.ModItems;
import net.obbedor.ascendedarsenal.item.custom.ElementalCrownItem;
import net.obbedor.ascendedarsenal.item.custom.ElementalCrownItem.ElementalMode;
import net.obbedor.ascendedarsenal.util.KeyBindings;
import org.junit.jupiter.api.Test;

class ElementalCrownTest {
    private final ServerLevel level = Fixture.level();
    private final ServerPlayer player = Fixture.player(level);
    private final ItemStack crown = new ItemStack(ModItems.ELEMENTAL_CROWN.get());

    @Test
    void aWornCrownGivesItsModesEffectsEveryTwentyTicksAndANewOneIsSupreme() {
        // In inventory slot 3 the crown does nothing. Worn, it gives nothing after 19 ticks and
        // the full SUPREME set on the twentieth.
        player.m_150109_().setItem(3, crown);
        Fixture.tick(level, 20);
        assertFalse(player.m_21023_(MobEffects.f_19607_));
        player.m_150109_().setItem(3, ItemStack.f_41583_);
        player.setItemSlot(EquipmentSlot.HEAD, crown);
        Fixture.tick(level, 19);
        assertFalse(player.m_21023_(MobEffects.f_19607_));
        Fixture.tick(level, 1);
        for (MobEffect effect : List.of(MobEffects.f_19607_, MobEffects.f_19608_, MobEffects.f_19606_, MobEffects.f_19605_,
                MobEffects.f_19600_, MobEffects.f_19596_)) {
            assertEquals(0, player.getEffect(effect).getAmplifier());
            // Duration 59 outlasts the 20-tick interval, so each effect is still active when the
            // next round applies it.
            assertEquals(59, player.getEffect(effect).getDuration());
        }
        ItemStack spare = new ItemStack(ModItems.ELEMENTAL_CROWN.get());
        ElementalCrownItem.setMode(spare, ElementalMode.EARTH);
        // A second crown in EARTH mode carried in the inventory adds no f_19598_; only the worn
        // crown counts.
        player.m_150109_().setItem(3, spare);
        Fixture.tick(level, 20);
        assertFalse(player.m_21023_(MobEffects.f_19598_));
    }

    @Test
    void fireModeBurnsTheAttackableNearAndSoulModeHealsOtherPlayersNear() {
        player.setItemSlot(EquipmentSlot.HEAD, crown);
        ElementalCrownItem.setMode(crown, ElementalMode.FIRE);
        // With zombies at x = 2 and x = 6, only the near one burns, and the wearer stays unlit.
        Zombie near = Fixture.spawn(level, EntityType.ZOMBIE, 2, 0, 0);
        Zombie far = Fixture.spawn(level, EntityType.ZOMBIE, 6, 0, 0);
        Fixture.tick(level, 20);
        assertTrue(near.m_6060_());
        assertFalse(far.m_6060_() || player.m_6060_());

        ElementalCrownItem.setMode(crown, ElementalMode.SOUL);
        ServerPlayer friend = Fixture.player(level);
        // Another player at x = 4 with 10 health gains 0.5 over twenty ticks, while the wearer
        // holds f_19605_ and f_19618_ at amplifier 1.
        friend.m_6034_(4, 0, 0);
        friend.setHealth(10.0F);
        Fixture.tick(level, 20);
        assertEquals(10.5F, friend.m_21223_());
        assertEquals(1, player.getEffect(MobEffects.f_19605_).getAmplifier());
        assertEquals(1, player.getEffect(MobEffects.f_19618_).getAmplifier());
    }

    @Test
    void modesCycleBackToFireAndAMissingOrUnknownModeReadsSupreme() {
        assertEquals(ElementalMode.SUPREME, ElementalCrownItem.getMode(crown));
        // An unknown stored name reads as SUPREME, just like a missing one. So the first cycle
        // gives FIRE and the sixth wraps back to SUPREME, each cycle sending the player a message.
        crown.m_41784_().m_128359_("ElementalMode", "LIGHTNING");
        assertEquals(ElementalMode.SUPREME, ElementalCrownItem.getMode(crown));
        List<ElementalMode> modes = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            ElementalCrownItem.cycleMode(crown, player);
            modes.add(ElementalCrownItem.getMode(crown));
        }
        assertEquals(List.of(ElementalMode.FIRE, ElementalMode.WATER, ElementalMode.EARTH, ElementalMode.SOUL,
                ElementalMode.STRENGTH, ElementalMode.SUPREME), modes);
        assertEquals("Elemental Mode: Supreme", Fixture.lastMessage(player));

        ElementalCrownItem.setMode(crown, ElementalMode.EARTH);
        assertEquals("Mode: Terra", Fixture.tooltip(crown).get(0));
        // Shift adds the detailed lines; the static flag is reset afterwards so later tests see it
        // released.
        Screen.setShiftDown(true);
        assertTrue(Fixture.tooltip(crown).containsAll(List.of("Current Mode: Terra", "\u2022 Resistance II")));
        Screen.setShiftDown(false);
    }

    @Test
    void theSwitchKeyWithTheCrownWornSendsThePacketAndTheServerTurnsTheMode() {
        // A client level and local player are wired into Minecraft's fields, with connectedPlayer
        // linking sends to the server player.
        Level clientLevel = new Level(true);
        LocalPlayer local = new LocalPlayer(clientLevel);
        clientLevel.m_7967_(local);
        Minecraft minecraft = Minecraft.m_91087_();
        minecraft.f_91074_ = local;
        minecraft.connectedPlayer = player;
        player.setItemSlot(EquipmentSlot.HEAD, crown);

        // Only the server player wears a crown here, so the click sends nothing, because the
        // client checks its own head slot first.
        KeyBindings.SWITCH_MODE_KEY.click();
        minecraft.tick();
        Fixture.tick(level, 1);
        assertEquals(ElementalMode.SUPREME, ElementalCrownItem.getMode(crown));

        local.setItemSlot(EquipmentSlot.HEAD, new ItemStack(ModItems.ELEMENTAL_CROWN.get()));
        KeyBindings.SWITCH_MODE_KEY.click();
        minecraft.tick();
        // The mode is still SUPREME straight after the client tick because the packet's work is
        // queued; only the next server tick turns it to FIRE.
        assertEquals(ElementalMode.SUPREME, ElementalCrownItem.getMode(crown));
        Fixture.tick(level, 1);
        assertEquals(ElementalMode.FIRE, ElementalCrownItem.getMode(crown));
        assertEquals("Elemental Mode: Fire", Fixture.lastMessage(player));
        // Clears the static local player so no later test inherits this client state.
        minecraft.f_91074_ = null;
    }
}
