// Stand-in for Minecraft's Component, for running the mod here.
package net.minecraft.network.chat;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import net.minecraft.ChatFormatting;

public interface Component {
    String getString();

    static MutableComponent m_237113_(String text) {
        return new MutableComponent(text, false);
    }

    static MutableComponent m_237115_(String key) {
        return new MutableComponent(key, true);
    }

    class Serializer {
        /** Writes a component as JSON text: its text or key, its colour and formats, then its siblings. */
        public static String m_130703_(Component component) {
            // Casts to MutableComponent, so any other Component throws ClassCastException here,
            // while Minecraft's serializer takes any Component.
            return toJson((MutableComponent) component).toString();
        }

        private static JsonObject toJson(MutableComponent component) {
            JsonObject json = new JsonObject();
            json.addProperty(component.translatable ? "translate" : "text", component.contents);
            for (ChatFormatting format : component.style) {
                if (format.colorName != null) {
                    json.addProperty("color", format.colorName);
                } else {
                    json.addProperty(format.name().toLowerCase(), true);
                }
            }
            if (!component.siblings.isEmpty()) {
                JsonArray extra = new JsonArray();
                component.siblings.forEach(sibling -> extra.add(toJson((MutableComponent) sibling)));
                json.add("extra", extra);
            }
            return json;
        }
    }
}
