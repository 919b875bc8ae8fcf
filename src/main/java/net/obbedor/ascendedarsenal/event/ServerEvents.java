/*
 * Forge game-bus handlers that link worn or held items to effects. Runic Boots cleanup is called
 * on certain feet-slot changes and on logout. Ignitium in worn Modular Metal Leggings sets living
 * attackers on fire. A wolf that passes the m_21824_ check and is killed by a player holding the
 * Celestium Sword drops a Friend Soul item.
 */
package net.obbedor.ascendedarsenal.event;

import java.util.List;

import net.obbedor.ascendedarsenal.item.ModItems;
import net.obbedor.ascendedarsenal.item.custom.ModularMetalLeggingsItem;
import net.obbedor.ascendedarsenal.item.custom.RunicBootsItem;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.Wolf;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingEquipmentChangeEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "ascendedarsenal")
public class ServerEvents {

    @SubscribeEvent
    public static void onEquipmentChange(LivingEquipmentChangeEvent event) {
        if (event.getEntity() instanceof Player player) {
            if (event.getSlot() == EquipmentSlot.FEET) {
                ItemStack oldBoots = event.getFrom();
                ItemStack newBoots = event.getTo();


                // Cleanup runs only when Runic Boots are swapped for something else. Replacing one
                // pair of Runic Boots with another does not trigger it.
                if (oldBoots.m_41720_() instanceof RunicBootsItem &&
                        !(newBoots.m_41720_() instanceof RunicBootsItem)) {
                    RunicBootsItem.onBootsRemoved(player);
                }
            }
        }
    }

    @SubscribeEvent
    public static void onPlayerLogout(PlayerEvent.PlayerLoggedOutEvent event) {
        Player player = event.getEntity();
        ItemStack boots = player.m_6844_(EquipmentSlot.FEET);
        if (!(boots.m_41720_() instanceof RunicBootsItem)) {
            RunicBootsItem.onBootsRemoved(player);
        }
    }

    @SubscribeEvent
    public static void onPlayerAttacked(LivingAttackEvent event) {
        if (event.getEntity() instanceof Player player) {
            ItemStack leggings = player.m_6844_(EquipmentSlot.LEGS);

            if (leggings.m_41720_() instanceof ModularMetalLeggingsItem) {
                List<ModularMetalLeggingsItem.MetalType> metals =
                        ModularMetalLeggingsItem.getInstalledMetals(leggings);

                // Only the leggings in the LEGS equipment slot count; leggings stored elsewhere in
                // the inventory have no effect.
                if (metals.contains(ModularMetalLeggingsItem.MetalType.IGNITIUM)) {
                    // A null result or a non-living entity fails the instanceof check, so no fire
                    // is applied.
                    Entity attacker = event.getSource().m_7639_();
                    if (attacker instanceof LivingEntity livingAttacker) {
                        livingAttacker.m_20254_(3); // seconds on fire
                    }
                }
            }
        }
    }
    @SubscribeEvent
    public static void onLivingHurt(LivingHurtEvent event) {

        if (event.getEntity() instanceof Wolf wolf) {

            // Wolves failing the m_21824_ check are ignored before any fatality test.
            if (!wolf.m_21824_()) {
                return;
            }

            // Compares current health with the event's amount. Health 6 and amount 6 give 0, which
            // counts as fatal; health 6 and amount 5 do not.
            boolean isFatal = wolf.m_21223_() - event.getAmount() <= 0;

            if (isFatal && event.getSource().m_7639_() instanceof Player player) {
                ItemStack weapon = player.m_21205_();

                // Only the main-hand item is checked, by identity against the registered Celestium
                // Sword.
                if (weapon.m_41720_() == ModItems.CELESTIUM_SWORD.get()) {
                    // The drop is handed to execute on the object returned by m_7654_ instead of
                    // being spawned inline. The wolf's coordinates are read when that task runs.
                    wolf.m_9236_().m_7654_().execute(() -> {
                        ItemStack soul = new ItemStack(
                                ModItems.FRIEND_SOUL.get()
                        );

                        // A single Friend Soul, placed at the wolf's x, y and z.
                        ItemEntity drop = new ItemEntity(
                                wolf.m_9236_(),
                                wolf.m_20185_(),
                                wolf.m_20186_(),
                                wolf.m_20189_(),
                                soul
                        );

                        wolf.m_9236_().m_7967_(drop);
                    });
                }
            }
        }
    }
}
