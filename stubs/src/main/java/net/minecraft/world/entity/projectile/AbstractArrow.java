// Stand-in for Minecraft's AbstractArrow, for running the mod here.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public abstract class AbstractArrow extends Projectile {
    public enum Pickup {
        DISALLOWED, ALLOWED, CREATIVE_ONLY
    }

    public Pickup f_36705_ = Pickup.DISALLOWED;
    private double baseDamage = 2.0;
    private boolean critArrow;
    private int knockback;

    protected AbstractArrow(EntityType<? extends AbstractArrow> type, LivingEntity shooter, Level level) {
        super(type, level);
        m_6034_(shooter.m_20185_(), shooter.m_20188_() - 0.1, shooter.m_20189_());
        m_5602_(shooter);
        if (shooter instanceof Player) f_36705_ = Pickup.ALLOWED;
    }

    public boolean isCritArrow() {
        return critArrow;
    }

    public void m_36762_(boolean critArrow) {
        this.critArrow = critArrow;
    }

    public double m_36789_() {
        return baseDamage;
    }

    public void m_36781_(double baseDamage) {
        this.baseDamage = baseDamage;
    }

    public int getKnockback() {
        return knockback;
    }

    public void m_36735_(int knockback) {
        this.knockback = knockback;
    }
}
