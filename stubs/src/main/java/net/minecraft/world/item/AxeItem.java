// Stand-in for Minecraft's AxeItem, for running the mod here.
package net.minecraft.world.item;

import net.minecraft.tags.BlockTags;

public class AxeItem extends DiggerItem {
    /**
     * No log stripping on use here, unlike Minecraft.
     */
    public AxeItem(Tier tier, float attackDamageModifier, float attackSpeed, Properties properties) {
        super(attackDamageModifier, attackSpeed, tier, BlockTags.MINEABLE_WITH_AXE, properties);
    }
}
