// Stand-in for Minecraft's KeyMapping, for running the mod here.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;
import net.minecraftforge.client.settings.KeyConflictContext;

public class KeyMapping {
    private int clickCount;

    /**
     * The arguments are ignored here, unlike Minecraft, which stores them.
     */
    public KeyMapping(String name, KeyConflictContext context, InputConstants.Type type, int keyCode, String category) {
    }

    /** A press of the key, as the client's input handling counts it. */
    public void click() {
        clickCount++;
    }

    /** Takes one counted press, if any. */
    public boolean m_90859_() {
        if (clickCount == 0) return false;
        clickCount--;
        return true;
    }
}
