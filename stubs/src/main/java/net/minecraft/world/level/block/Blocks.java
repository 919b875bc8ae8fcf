// Stand-in for Minecraft's Blocks, for running the mod here.
package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.registries.ForgeRegistries;

/** The vanilla blocks the mod meets, with their destroy times and whether they drop only to the right tool. */
public class Blocks {
    public static final Block AIR = register("air", 0.0F);
    public static final Block f_50016_ = AIR;
    /**
     * Explosion resistance is 1.5 here, since properties sets it to the destroy time; Minecraft's
     * stone has 6.
     */
    public static final Block STONE = register("stone", new Block(properties(1.5F).m_60999_()));
    public static final Block IRON_ORE = register("iron_ore", new Block(properties(3.0F).m_60999_()));
    public static final Block OAK_LOG = register("oak_log", 2.0F);
    public static final Block FARMLAND = register("farmland", 0.6F);
    public static final Block CHEST = register("chest", 2.5F);
    public static final Block f_50440_ = register("grass_block", 0.6F);
    public static final Block f_50493_ = register("dirt", 0.5F);
    public static final Block f_50546_ = register("coarse_dirt", 0.5F);
    public static final Block f_50599_ = register("podzol", 0.5F);
    public static final Block f_50195_ = register("mycelium", 0.6F);
    public static final Block f_152549_ = register("rooted_dirt", 0.5F);
    public static final Block f_49992_ = register("sand", 0.5F);
    public static final Block f_49993_ = register("red_sand", 0.5F);
    public static final Block f_49994_ = register("gravel", 0.6F);
    public static final Block f_50129_ = register("clay", 0.6F);
    public static final Block f_50135_ = register("soul_sand", 0.5F);
    public static final Block f_50136_ = register("soul_soil", 0.5F);
    /**
     * Drops without any tool here, as do both nyliums, snow and snow block; Minecraft requires the
     * right tool for each.
     */
    public static final Block f_50134_ = register("netherrack", 0.4F);
    public static final Block f_50690_ = register("crimson_nylium", 0.4F);
    public static final Block f_50699_ = register("warped_nylium", 0.4F);
    public static final Block f_50125_ = register("snow", 0.1F);
    public static final Block f_50127_ = register("snow_block", 0.2F);
    public static final Block f_152499_ = register("powder_snow", 0.25F);
    public static final Block f_50111_ = register("dandelion", 0.0F);
    public static final Block f_50112_ = register("poppy", 0.0F);
    public static final Block f_50113_ = register("blue_orchid", 0.0F);
    public static final Block f_50114_ = register("allium", 0.0F);
    public static final Block f_50115_ = register("azure_bluet", 0.0F);
    public static final Block f_50116_ = register("red_tulip", 0.0F);
    public static final Block f_50117_ = register("orange_tulip", 0.0F);
    public static final Block f_50118_ = register("white_tulip", 0.0F);
    public static final Block f_50119_ = register("pink_tulip", 0.0F);
    public static final Block f_50120_ = register("oxeye_daisy", 0.0F);
    public static final Block WHEAT = register("wheat", new CropBlock(instant()));
    public static final Block BEETROOTS = register("beetroots", new BeetrootBlock(instant()));
    public static final Block NETHER_WART = register("nether_wart", new NetherWartBlock(instant()));
    public static final Block COCOA = register("cocoa", new CocoaBlock(BlockBehaviour.Properties.m_284310_().m_60913_(0.2F, 3.0F)));

    private static BlockBehaviour.Properties instant() {
        return properties(0.0F);
    }

    private static BlockBehaviour.Properties properties(float destroyTime) {
        return BlockBehaviour.Properties.m_284310_().m_60913_(destroyTime, destroyTime);
    }

    /**
     * Makes a plain Block, so sand, gravel, grass, chest and farmland lack their Minecraft class's
     * behaviour, such as sand falling.
     */
    private static Block register(String name, float destroyTime) {
        return register(name, new Block(properties(destroyTime)));
    }

    private static Block register(String name, Block block) {
        return ForgeRegistries.BLOCKS.register(new ResourceLocation(name), block);
    }
}
