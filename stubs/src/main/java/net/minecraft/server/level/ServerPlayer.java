// Stand-in for Minecraft's ServerPlayer, for running the mod here.
package net.minecraft.server.level;

import net.minecraft.world.entity.player.Player;

/** A player on the server, in a server level. */
public class ServerPlayer extends Player {
    public ServerPlayer(ServerLevel level) {
        super(level);
    }
}
