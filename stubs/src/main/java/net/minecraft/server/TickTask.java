// Stand-in for Minecraft's TickTask, for running the mod here.
package net.minecraft.server;

/** A task for the server to run once its tick count has reached the task's tick. */
public class TickTask implements Runnable {
    private final int tick;
    private final Runnable runnable;

    public TickTask(int tick, Runnable runnable) {
        this.tick = tick;
        this.runnable = runnable;
    }

    public int getTick() {
        return tick;
    }

    @Override
    public void run() {
        runnable.run();
    }
}
