// Stand-in for Minecraft's GoalSelector, for running the mod here.
package net.minecraft.world.entity.ai.goal;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Predicate;

/** A mob's goals, each with its priority (lower runs first). */
public class GoalSelector {
    private final Map<Goal, Integer> goals = new LinkedHashMap<>();

    public void m_25352_(int priority, Goal goal) {
        goals.put(goal, priority);
    }

    public void m_262460_(Predicate<Goal> filter) {
        goals.keySet().removeIf(filter);
    }

    public Map<Goal, Integer> getGoals() {
        return goals;
    }
}
