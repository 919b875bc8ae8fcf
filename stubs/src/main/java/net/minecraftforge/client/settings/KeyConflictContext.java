// Stand-in for Forge's KeyConflictContext, for running the mod here.
package net.minecraftforge.client.settings;

public enum KeyConflictContext {
    UNIVERSAL, GUI, IN_GAME
}
