// Stand-in for Minecraft's Items, for running the mod here.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.registries.ForgeRegistries;

/** The vanilla items the mod meets. */
public class Items {
    public static final Item AIR = register("air", new BlockItem(Blocks.AIR, new Item.Properties()));
    public static final Item f_42416_ = register("iron_ingot", new Item(new Item.Properties()));
    public static final Item f_42418_ = register("netherite_ingot", new Item(new Item.Properties().m_41486_()));
    /**
     * Unlike Minecraft, where the written book is a WrittenBookItem, here it is a plain Item with
     * none of that item's own behaviour.
     */
    public static final Item f_42615_ = register("written_book", new Item(new Item.Properties().m_41487_(16)));
    public static final Item f_42737_ = register("spectral_arrow", new SpectralArrowItem(new Item.Properties()));
    public static final Item CHARCOAL = register("charcoal", new Item(new Item.Properties()));
    public static final Item IRON_ORE = block(Blocks.IRON_ORE);
    public static final Item OAK_LOG = block(Blocks.OAK_LOG);
    public static final Item STONE = block(Blocks.STONE);
    public static final Item DIRT = block(Blocks.f_50493_);

    private static Item block(Block block) {
        return register(ForgeRegistries.BLOCKS.getKey(block).getPath(), new BlockItem(block, new Item.Properties()));
    }

    private static Item register(String name, Item item) {
        return ForgeRegistries.ITEMS.register(new ResourceLocation(name), item);
    }
}
