/*
 * Declares one client key mapping, bound by default to V, plus the category string grouping it in
 * the controls screen.
 */
package net.obbedor.ascendedarsenal.util;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.minecraftforge.client.settings.KeyConflictContext;
import org.lwjgl.glfw.GLFW;

public class KeyBindings {
    public static final String KEY_CATEGORY = "key.category.ascendedarsenal";

    /**
     * KEYSYM treats the default as a GLFW key code; IN_GAME limits conflict checks to in-game
     * bindings.
     */
    public static final KeyMapping SWITCH_MODE_KEY = new KeyMapping(
            "key.ascendedarsenal.switch_mode",
            KeyConflictContext.IN_GAME,
            InputConstants.Type.KEYSYM,
            GLFW.GLFW_KEY_V,
            KEY_CATEGORY
    );
}
