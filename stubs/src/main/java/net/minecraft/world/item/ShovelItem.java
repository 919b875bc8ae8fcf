// Stand-in for Minecraft's ShovelItem, for running the mod here.
package net.minecraft.world.item;

import net.minecraft.tags.BlockTags;

public class ShovelItem extends DiggerItem {
    public ShovelItem(Tier tier, float attackDamageModifier, float attackSpeed, Properties properties) {
        super(attackDamageModifier, attackSpeed, tier, BlockTags.MINEABLE_WITH_SHOVEL, properties);
    }
}
