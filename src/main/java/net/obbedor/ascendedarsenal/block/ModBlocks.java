/*
 * Declares the mod's blocks in a Forge deferred register under the "ascendedarsenal" namespace.
 * Each entry pairs a registry name with a supplier that builds the block. The blocks are only
 * created after register(eventBus) has hooked the register to the mod event bus and registration
 * runs.
 */
package net.obbedor.ascendedarsenal.block;

import net.obbedor.ascendedarsenal.block.custom.MagicBarrierBlock;
import net.obbedor.ascendedarsenal.block.custom.UpgradeStationBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModBlocks {

    public static final DeferredRegister<Block> BLOCKS =
            DeferredRegister.create(ForgeRegistries.BLOCKS, "ascendedarsenal");

    /**
     * The property chain sets two numbers, -1.0F and 3600000.0F, and a sound type. It adds four
     * predicates whose lambdas ignore their arguments and return false for every state and
     * position. It ends with a function that gives every state the value 8.
     */
    public static final RegistryObject<Block> MAGIC_BARRIER = BLOCKS.register("magic_barrier",
            () -> new MagicBarrierBlock(BlockBehaviour.Properties.m_284310_()
                    .m_60913_(-1.0F, 3600000.0F)
                    .m_222994_()
                    .m_60955_()
                    .m_60922_((state, level, pos, type) -> false)
                    .m_60924_((state, level, pos) -> false)
                    .m_60960_((state, level, pos) -> false)
                    .m_60971_((state, level, pos) -> false)
                    .m_60918_(SoundType.f_56744_)
                    .m_60953_(state -> 8)));

    public static final RegistryObject<Block> UPGRADE_STATION = BLOCKS.register("upgrade_station",
            () -> new UpgradeStationBlock(BlockBehaviour.Properties.m_284310_()
                    .m_60913_(5.0F, 6.0F)
                    .m_60999_()
                    .m_60918_(SoundType.f_56749_)));

    /**
     * Call this with the mod event bus during setup. Until registration has run, get() on
     * MAGIC_BARRIER or UPGRADE_STATION has no block to return.
     */
    public static void register(IEventBus eventBus) {
        BLOCKS.register(eventBus);
    }
}
