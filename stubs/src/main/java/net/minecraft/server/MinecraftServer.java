// Stand-in for Minecraft's MinecraftServer, for running the mod here.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;

import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;

/** The server: a queue of tasks, run on its ticks, from any thread. */
public class MinecraftServer implements Executor {
    private final Queue<TickTask> tasks = new ConcurrentLinkedQueue<>();
    private int tickCount;

    @Override
    public void execute(Runnable task) {
        tasks.add(new TickTask(tickCount, task));
    }

    public void m_6937_(TickTask task) {
        tasks.add(task);
    }

    /** Counts a tick and runs the tasks that are due by it; tasks added meanwhile wait for the next. */
    public void runDueTasks() {
        tickCount++;
        List<TickTask> waiting = new ArrayList<>();
        for (int count = tasks.size(); count > 0; count--) {
            TickTask task = tasks.poll();
            if (task.getTick() <= tickCount) task.run();
            else waiting.add(task);
        }
        tasks.addAll(waiting);
    }

    /** A player leaving: the logout event is posted, then the player leaves its level. */
    public void disconnect(ServerPlayer player) {
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedOutEvent(player));
        player.m_146870_();
    }
}
