// Stand-in for Minecraft's ChatFormatting, for running the mod here.
package net.minecraft;

/**
 * Minecraft's BLACK and RESET, among others, are absent here.
 */
public enum ChatFormatting {
    DARK_GREEN("dark_green"), DARK_AQUA("dark_aqua"), DARK_RED("dark_red"), DARK_PURPLE("dark_purple"),
    GOLD("gold"), GRAY("gray"), DARK_GRAY("dark_gray"), BLUE("blue"), GREEN("green"), AQUA("aqua"),
    RED("red"), LIGHT_PURPLE("light_purple"), YELLOW("yellow"), WHITE("white"),
    BOLD(null), ITALIC(null);

    /** The JSON colour name, or null for a format such as bold. */
    public final String colorName;

    ChatFormatting(String colorName) {
        this.colorName = colorName;
    }
}
