// Stand-in for Minecraft's Direction, for running the mod here.
package net.minecraft.core;

public enum Direction {
    DOWN(0, -1, 0), UP(0, 1, 0), NORTH(0, 0, -1), SOUTH(0, 0, 1), WEST(-1, 0, 0), EAST(1, 0, 0);

    private static final Direction[] BY_Y_ROTATION = {SOUTH, WEST, NORTH, EAST};

    public final int stepX;
    public final int stepY;
    public final int stepZ;

    Direction(int stepX, int stepY, int stepZ) {
        this.stepX = stepX;
        this.stepY = stepY;
        this.stepZ = stepZ;
    }

    /** The horizontal direction a yaw faces: 0 is south, 90 west, 180 north, 270 east. */
    public static Direction fromYRot(double yRot) {
        return BY_Y_ROTATION[(int) Math.floor(yRot / 90.0 + 0.5) & 3];
    }

    /** The direction closest to the given vector. */
    public static Direction getNearest(double x, double y, double z) {
        Direction nearest = UP;
        double best = Double.NEGATIVE_INFINITY;
        for (Direction direction : values()) {
            double dot = x * direction.stepX + y * direction.stepY + z * direction.stepZ;
            if (dot > best) {
                best = dot;
                nearest = direction;
            }
        }
        return nearest;
    }
}
