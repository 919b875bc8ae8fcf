// Stand-in for Minecraft's HoeItem, for running the mod here.
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class HoeItem extends DiggerItem {
    public HoeItem(Tier tier, int attackDamageModifier, float attackSpeed, Properties properties) {
        super(attackDamageModifier, attackSpeed, tier, BlockTags.MINEABLE_WITH_HOE, properties);
    }

    /** Tills dirt or grass with air above into farmland, for one point of wear. */
    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        Level level = context.m_43725_();
        BlockPos pos = context.m_8083_();
        BlockState state = level.m_8055_(pos);
        // Only the two blocks tested here can be tilled, and the clicked face is not checked. In
        // Minecraft, clicking the underside of a block does nothing, and its hoe also tills other
        // blocks, such as coarse dirt.
        if (!(state.m_60713_(Blocks.f_50493_) || state.m_60713_(Blocks.f_50440_)) || !level.m_8055_(pos.m_7494_()).m_60795_()) {
            return InteractionResult.PASS;
        }
        if (!level.f_46443_) {
            level.m_7731_(pos, Blocks.FARMLAND.m_49966_(), 11);
            Player player = context.m_43723_();
            if (player != null) {
                context.m_43722_().m_41622_(1, player, p -> p.m_21190_(context.m_43724_()));
            }
        }
        return InteractionResult.m_19078_(level.f_46443_);
    }
}
