/*
 * Handles right-clicks on the upgrade station on the server. If the held item is one of five
 * ingots, it finds the first Modular Metal Leggings stack in the player's inventory and writes
 * that metal into the first empty slot. It then takes one ingot outside creative mode and plays a
 * sound. Holding the leggings, or any other item, only sends a hint. getMetalType maps the held
 * item to a MetalType, giving NONE for anything unknown, and findLeggingsInInventory supplies the
 * stack to change.
 */
package net.obbedor.ascendedarsenal.block.custom;

import net.obbedor.ascendedarsenal.item.ModItems;
import net.obbedor.ascendedarsenal.item.custom.ModularMetalLeggingsItem;
import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

public class UpgradeStationBlock extends Block {

    public UpgradeStationBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos,
                                     Player player, InteractionHand hand, BlockHitResult hit) {
        // The client returns SUCCESS at once, so every check, inventory change and message happens
        // only on the server.
        if (level.f_46443_) {
            return InteractionResult.SUCCESS;
        }

        ItemStack heldItem = player.m_21120_(hand);

        // Clicking with the leggings themselves is checked first. It prints the instruction and
        // never reaches the ingot lookup.
        if (heldItem.m_41720_() instanceof ModularMetalLeggingsItem) {
            player.m_5661_(Component.m_237113_("Right-click with a metal ingot to install it!")
                            .m_130940_(ChatFormatting.YELLOW),
                    false);
            return InteractionResult.SUCCESS;
        }

        ModularMetalLeggingsItem.MetalType metalType = getMetalType(heldItem.m_41720_());

        if (metalType != ModularMetalLeggingsItem.MetalType.NONE) {
            ItemStack leggings = findLeggingsInInventory(player);

            // An empty stack is how findLeggingsInInventory reports that no leggings were found.
            if (leggings.m_41619_()) {
                player.m_5661_(Component.m_237113_("You need Modular Metal Leggings in your inventory!")
                                .m_130940_(ChatFormatting.RED),
                        false);
                return InteractionResult.FAIL;
            }

            // hasEmptySlot runs before getFirstEmptySlot, so the slot handed to setMetalInSlot
            // comes from leggings that still have room.
            if (!ModularMetalLeggingsItem.hasEmptySlot(leggings)) {
                player.m_5661_(Component.m_237113_("Leggings are full! Remove a metal first.")
                                .m_130940_(ChatFormatting.RED),
                        false);
                return InteractionResult.FAIL;
            }

            int slot = ModularMetalLeggingsItem.getFirstEmptySlot(leggings);
            ModularMetalLeggingsItem.setMetalInSlot(leggings, slot, metalType);

            // Creative players keep their ingot; anyone else loses one item from the held stack.
            if (!player.m_7500_()) {
                heldItem.m_41774_(1);
            }

            // The message shows the metal name in its own colour and the slot number exactly as
            // getFirstEmptySlot returned it.
            player.m_5661_(Component.m_237113_("\u2714 Installed ").m_130940_(ChatFormatting.GREEN)
                            .m_7220_(Component.m_237113_(metalType.getName()).m_130940_(metalType.getColor()))
                            .m_7220_(Component.m_237113_(" in Slot " + slot).m_130940_(ChatFormatting.GREEN)),
                    false);

            level.m_5594_(null, pos, SoundEvents.f_11671_,
                    SoundSource.BLOCKS, 1.0F, 1.0F);

            return InteractionResult.SUCCESS;
        }

        // Reached for any item that is neither the leggings nor a known ingot, including an empty
        // hand.
        player.m_5661_(Component.m_237113_("Place leggings in inventory, then click with a metal ingot!")
                        .m_130940_(ChatFormatting.GRAY),
                false);

        return InteractionResult.SUCCESS;
    }

    /**
     * Scans slots in index order and returns the first match. If several leggings are present,
     * only the one at the lowest index is upgraded.
     */
    private ItemStack findLeggingsInInventory(Player player) {
        for (int i = 0; i < player.m_150109_().m_6643_(); i++) {
            ItemStack stack = player.m_150109_().m_8020_(i);
            if (stack.m_41720_() instanceof ModularMetalLeggingsItem) {
                return stack;
            }
        }
        return ItemStack.f_41583_;
    }

    /**
     * Compares item identity against each registered ingot. Anything else, air included, falls
     * through to NONE.
     */
    private ModularMetalLeggingsItem.MetalType getMetalType(Item item) {
        if (item == ModItems.CELESTIUM_INGOT.get()) {
            return ModularMetalLeggingsItem.MetalType.CELESTIUM;
        }
        if (item == ModItems.IGNITIUM_INGOT.get()) {
            return ModularMetalLeggingsItem.MetalType.IGNITIUM;
        }
        if (item == ModItems.AQUARINE_INGOT.get()) {
            return ModularMetalLeggingsItem.MetalType.AQUARINE;
        }
        if (item == ModItems.VOIDSTEEL_INGOT.get()) {
            return ModularMetalLeggingsItem.MetalType.VOIDSTEEL;
        }
        if (item == ModItems.VERDANTIUM_INGOT.get()) {
            return ModularMetalLeggingsItem.MetalType.VERDANTIUM;
        }
        return ModularMetalLeggingsItem.MetalType.NONE;
    }
}
