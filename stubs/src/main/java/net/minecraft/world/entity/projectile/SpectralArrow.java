// Stand-in for Minecraft's SpectralArrow, for running the mod here.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class SpectralArrow extends AbstractArrow {
    public SpectralArrow(Level level, LivingEntity shooter) {
        super(EntityType.SPECTRAL_ARROW, shooter, level);
    }
}
