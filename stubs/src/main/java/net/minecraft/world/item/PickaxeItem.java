// Stand-in for Minecraft's PickaxeItem, for running the mod here.
package net.minecraft.world.item;

import net.minecraft.tags.BlockTags;

public class PickaxeItem extends DiggerItem {
    public PickaxeItem(Tier tier, int attackDamageModifier, float attackSpeed, Properties properties) {
        super(attackDamageModifier, attackSpeed, tier, BlockTags.MINEABLE_WITH_PICKAXE, properties);
    }
}
