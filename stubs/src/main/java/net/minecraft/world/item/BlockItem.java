// Stand-in for Minecraft's BlockItem, for running the mod here.
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;

public class BlockItem extends Item {
    private final Block block;

    public BlockItem(Block block, Properties properties) {
        super(properties);
        this.block = block;
        BY_BLOCK.put(block, this);
    }

    /** Places the block in the air beside the clicked face, spending one unless the player is creative. */
    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        Level level = context.m_43725_();
        BlockPos pos = context.m_8083_().m_5484_(context.m_43719_(), 1);
        // Only air beside the face; Minecraft may replace the clicked block itself.
        if (!level.m_8055_(pos).m_60795_()) return InteractionResult.FAIL;
        level.m_7731_(pos, block.m_49966_(), 11);
        if (!context.m_43723_().m_150110_().f_35937_) context.m_43722_().m_41774_(1);
        return InteractionResult.m_19078_(level.f_46443_);
    }
}
