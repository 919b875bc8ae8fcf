// Stand-in for Minecraft's EntityRenderer, for running the mod here.
package net.minecraft.client.renderer.entity;

import net.minecraft.world.entity.Entity;

/** Draws entities of one type; nothing is drawn here. */
public abstract class EntityRenderer<T extends Entity> {
    protected EntityRenderer(EntityRendererProvider.Context context) {
    }
}
