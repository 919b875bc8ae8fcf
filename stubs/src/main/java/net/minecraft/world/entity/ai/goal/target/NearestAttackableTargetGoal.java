// Stand-in for Minecraft's NearestAttackableTargetGoal, for running the mod here.
package net.minecraft.world.entity.ai.goal.target;

import java.util.function.Predicate;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;

/** The goal of a mob to target the nearest living entity of a class that the selector accepts. */
public class NearestAttackableTargetGoal<T extends LivingEntity> extends Goal {
    public final Mob mob;
    public final Class<T> targetType;
    public final Predicate<LivingEntity> selector;

    /**
     * The interval, sight and reach arguments are ignored here, unlike Minecraft.
     */
    public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, int randomInterval, boolean mustSee,
                                       boolean mustReach, Predicate<LivingEntity> selector) {
        this.mob = mob;
        this.targetType = targetType;
        this.selector = selector;
    }
}
