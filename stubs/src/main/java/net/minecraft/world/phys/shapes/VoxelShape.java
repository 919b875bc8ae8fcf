// Stand-in for Minecraft's VoxelShape, for running the mod here.
package net.minecraft.world.phys.shapes;

/** A block's shape; only whether it is empty or the full cube is modelled. */
public final class VoxelShape {
    private final boolean empty;

    VoxelShape(boolean empty) {
        this.empty = empty;
    }

    public boolean isEmpty() {
        return empty;
    }
}
