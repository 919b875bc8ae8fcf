// Stand-in for Minecraft's ServerLevel, for running the mod here.
package net.minecraft.server.level;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;

/** A level on the server; its tick also runs the server's due tasks. */
public class ServerLevel extends Level {
    private final MinecraftServer server;

    public ServerLevel(MinecraftServer server) {
        super(false);
        this.server = server;
    }

    @Override
    public MinecraftServer m_7654_() {
        return server;
    }

    /** Particles for the players watching; none are shown here. */
    public <T extends ParticleOptions> void m_8767_(T type, double x, double y, double z, int count,
                                                   double dx, double dy, double dz, double speed) {
    }

    @Override
    public void tick() {
        super.tick();
        server.runDueTasks();
    }
}
