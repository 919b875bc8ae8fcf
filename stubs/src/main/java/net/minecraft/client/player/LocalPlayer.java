// Stand-in for Minecraft's LocalPlayer, for running the mod here.
package net.minecraft.client.player;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/** The client's own player, in a client-side level. */
public class LocalPlayer extends Player {
    public LocalPlayer(Level clientLevel) {
        super(clientLevel);
    }
}
