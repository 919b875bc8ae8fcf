// Stand-in for Minecraft's Shapes, for running the mod here.
package net.minecraft.world.phys.shapes;

public class Shapes {
    private static final VoxelShape EMPTY = new VoxelShape(true);
    private static final VoxelShape BLOCK = new VoxelShape(false);

    public static VoxelShape m_83040_() {
        return EMPTY;
    }

    public static VoxelShape block() {
        return BLOCK;
    }
}
