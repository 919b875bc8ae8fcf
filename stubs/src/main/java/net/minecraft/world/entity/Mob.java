// Stand-in for Minecraft's Mob, for running the mod here.
package net.minecraft.world.entity;

import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.level.Level;

public abstract class Mob extends LivingEntity {
    public final GoalSelector f_21346_ = new GoalSelector();
    private LivingEntity target;

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        m_8099_();
    }

    /** Adds the mob's own goals when it is made. */
    protected void m_8099_() {
    }

    public LivingEntity getTarget() {
        return target;
    }

    public void m_6710_(LivingEntity target) {
        this.target = target;
    }
}
