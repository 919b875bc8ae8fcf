// Stand-in for Minecraft's Screen, for running the mod here.
package net.minecraft.client.gui.screens;

public class Screen {
    private static boolean shiftDown;

    public static void setShiftDown(boolean down) {
        shiftDown = down;
    }

    /**
     * A flag set by tests here; Minecraft reads the keyboard.
     */
    public static boolean m_96638_() {
        return shiftDown;
    }
}
