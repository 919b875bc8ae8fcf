// Stand-in for Forge's IEventBus, for running the mod here.
package net.minecraftforge.eventbus.api;

public interface IEventBus {
    /**
     * A Class registers its static @SubscribeEvent methods, any other object its instance ones.
     */
    void register(Object target);

    /** Calls every listener of the event's type or a supertype; returns whether it was cancelled. */
    boolean post(Event event);
}
