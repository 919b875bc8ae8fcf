// Stand-in for Minecraft's MutableComponent, for running the mod here.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.locale.Language;

/** A literal text or a translation key, with its formats and the components appended to it. */
public class MutableComponent implements Component {
    final String contents;
    final boolean translatable;
    final List<Component> siblings = new ArrayList<>();
    final List<ChatFormatting> style = new ArrayList<>();

    MutableComponent(String contents, boolean translatable) {
        this.contents = contents;
        this.translatable = translatable;
    }

    public MutableComponent m_130940_(ChatFormatting format) {
        style.add(format);
        return this;
    }

    public MutableComponent m_130944_(ChatFormatting... formats) {
        style.addAll(List.of(formats));
        return this;
    }

    public MutableComponent m_7220_(Component sibling) {
        siblings.add(sibling);
        return this;
    }

    @Override
    public String getString() {
        StringBuilder text = new StringBuilder(translatable ? Language.getOrDefault(contents) : contents);
        siblings.forEach(sibling -> text.append(sibling.getString()));
        return text.toString();
    }

    @Override
    public String toString() {
        // Returns the plain text here; Minecraft's MutableComponent.toString gives a debug form
        // listing contents, style and siblings.
        return getString();
    }
}
