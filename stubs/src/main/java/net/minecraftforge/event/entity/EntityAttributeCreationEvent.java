// Stand-in for Forge's EntityAttributeCreationEvent, for running the mod here.
package net.minecraftforge.event.entity;

import net.minecraftforge.eventbus.api.Event;

/** Posted on the mod bus at load, for mods to give attributes to their living entity types. */
public class EntityAttributeCreationEvent extends Event {
}
