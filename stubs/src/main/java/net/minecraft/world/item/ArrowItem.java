// Stand-in for Minecraft's ArrowItem, for running the mod here.
package net.minecraft.world.item;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.level.Level;

/**
 * Abstract here; Minecraft's ArrowItem is concrete and makes a plain arrow.
 */
public abstract class ArrowItem extends Item {
    protected ArrowItem(Properties properties) {
        super(properties);
    }

    public abstract AbstractArrow m_6394_(Level level, ItemStack stack, LivingEntity shooter);
}
