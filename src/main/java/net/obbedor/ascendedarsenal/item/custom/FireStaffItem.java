/*
 * Spawns a FireballProjectileEntity owned by the player on right-click, but only when
 * level.f_46443_ is false. The fireball is aimed with player.m_146909_(), m_146908_() and a 1.5F
 * argument. Every call hands back the held stack, with level.m_5776_() as its flag.
 */
package net.obbedor.ascendedarsenal.item.custom;

import net.obbedor.ascendedarsenal.entity.custom.FireballProjectileEntity;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * Staff that launches a fireball along the player's view on right-click.
 */
public class FireStaffItem extends Item {

    public FireStaffItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        // The stack is never shrunk or damaged here, so the staff has no use limit.
        ItemStack stack = player.m_21120_(hand);

        if (!level.f_46443_) {
            FireballProjectileEntity fireball = new FireballProjectileEntity(level, player);
            fireball.m_37251_(player, player.m_146909_(), player.m_146908_(), 0.0F, 1.5F, 0.0F);
            level.m_7967_(fireball);
        }

        return InteractionResultHolder.m_19092_(stack, level.m_5776_());
    }
}
