/*
 * Implements a lore book that, when used, swaps itself for a generated written book so the game's
 * reading screen can show its text. The book is built from the title, author and pages given to
 * the constructor. On the server, a task scheduled one tick later puts the original item back, but
 * only if the generated book is still the exact stack in that hand.
 */
package net.obbedor.ascendedarsenal.item.custom;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.TickTask;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.Level;

public class LoreBookItem extends Item {
    /**
     * Stored as passed; every use builds a new book from it.
     */
    private final String[] pages;
    private final String title;
    private final String author;

    public LoreBookItem(String title, String author, String[] pages) {
        super(new Item.Properties()
                .m_41487_(1)
                .m_41497_(Rarity.UNCOMMON));
        this.title = title;
        this.author = author;
        this.pages = pages;
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        // Kept so the scheduled task can put this exact stack back.
        ItemStack itemStack = player.m_21120_(hand);

        // Troca temporariamente por um livro escrito para abrir a GUI de leitura
        ItemStack writtenBook = createWrittenBook();
        player.m_21008_(hand, writtenBook);
        player.m_6986_(writtenBook, hand);

        // No tick seguinte devolve o item original, se o livro ainda estiver na mão
        if (!level.f_46443_) {
            // TickTask(1) defers the swap back to a later server tick. The == check skips the
            // restore if the player moved or replaced the book in the meantime. The client
            // schedules nothing.
            level.m_7654_().m_6937_(new TickTask(1, () -> {
                if (player.m_21120_(hand) == writtenBook) {
                    player.m_21008_(hand, itemStack);
                }
            }));
        }

        return InteractionResultHolder.m_19092_(itemStack, level.m_5776_());
    }

    private ItemStack createWrittenBook() {
        ItemStack book = new ItemStack(Items.f_42615_);
        CompoundTag tag = book.m_41784_();

        tag.m_128359_("title", title);
        tag.m_128359_("author", author);

        ListTag pagesTag = new ListTag();
        for (String page : pages) {
            // Each page becomes a literal text component, so its text is shown as written rather
            // than read as JSON.
            String jsonPage = Component.Serializer.m_130703_(Component.m_237113_(page));
            pagesTag.add(StringTag.m_129297_(jsonPage));
        }
        tag.m_128365_("pages", pagesTag);
        // Marks the pages as already resolved, so they are shown as stored.
        tag.m_128379_("resolved", true);

        return book;
    }

    @Override
    public boolean m_5812_(ItemStack stack) {
        return true;
    }
}
