/*
 * Implements a multi-spell item whose chosen spell is stored as a string in the stack's NBT under
 * SPELL_TAG. Using it while sneaking advances that string through the Spell cycle. Using it
 * otherwise casts the stored spell on the server only and then puts this item on the player's
 * cooldown for 100 ticks. Each cast plays effects, sends an action-bar message and wears the stack
 * by its own cost, while the tooltip reads the same tag to show the current choice. The barrier
 * spell also hands each placed block to a delayed task that removes it later on the server thread.
 */
package net.obbedor.ascendedarsenal.item.custom;

import java.util.List;

import net.obbedor.ascendedarsenal.block.ModBlocks;
import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

public class AncientGrimoireItem extends Item {
    private static final String SPELL_TAG = "SelectedSpell";
    private static final int COOLDOWN_TICKS = 100; // 5 segundos
    
    /**
     * Holds a display label, colour and icon for each castable spell. The constant's own name() is
     * what gets written to NBT, not the label in the name field, so renaming a constant makes
     * older stacks fall back to WISDOM_RAY.
     */
    public enum Spell {
        WISDOM_RAY("Wisdom Ray", ChatFormatting.AQUA, "\ud83d\udcda"),
        ANCIENT_BARRIER("Ancient Barrier", ChatFormatting.GRAY, "\ud83e\uddf1"),
        VISION_PAST("Vision of the Past", ChatFormatting.GOLD, "\ud83d\udc41");
        
        private final String name;
        private final ChatFormatting color;
        private final String icon;
        
        Spell(String name, ChatFormatting color, String icon) {
            this.name = name;
            this.color = color;
            this.icon = icon;
        }
        
        public String getName() { return name; }
        public ChatFormatting getColor() { return color; }
        public String getIcon() { return icon; }
        
        /**
         * Wraps around by ordinal: VISION_PAST has ordinal 2, and (2 + 1) % 3 = 0, so the next
         * spell is WISDOM_RAY again.
         */
        public Spell next() {
            Spell[] values = values();
            return values[(this.ordinal() + 1) % values.length];
        }
    }
    
    public AncientGrimoireItem(Properties properties) {
        // Sets durability to 200 whatever the caller passed. Without Unbreaking, a fresh stack
        // breaks on the 200th ray, the 67th barrier (67 × 3 = 201) or the 100th vision.
        super(properties.m_41503_(200));
    }
    
    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
    ItemStack stack = player.m_21120_(hand);
    
    // The sneak check comes before the cooldown check, so the spell can be switched even while
    // casting is locked. The client returns without touching NBT and leaves the server to write
    // the new choice.
    if (player.m_6144_()) {
        if (!level.f_46443_) {
            cycleSpell(stack, player);
        }
        return InteractionResultHolder.m_19090_(stack);
    }
    
    // While the item is on cooldown, the use is refused on both sides: no cast runs and no new
    // cooldown starts.
    if (player.m_36335_().m_41519_(this)) {
        return InteractionResultHolder.m_19100_(stack);
    }
    
    // The cast and the cooldown happen only on the server. The client reaches the same return
    // without running any spell logic.
    if (!level.f_46443_) {
        Spell spell = getSelectedSpell(stack);
        castSpell(level, player, spell, stack, hand);
        player.m_36335_().m_41524_(this, COOLDOWN_TICKS);
    }
    
    return InteractionResultHolder.m_19090_(stack);
}
    
    /**
     * Dispatches to one handler per constant. A constant with no case here does nothing when cast
     * but still starts the cooldown.
     */
    private void castSpell(Level level, Player player, Spell spell, ItemStack stack, InteractionHand hand) {
        switch (spell) {
            case WISDOM_RAY -> castWisdomRay(level, player, stack, hand);
            case ANCIENT_BARRIER -> castAncientBarrier(level, player, stack, hand);
            case VISION_PAST -> castVisionPast(level, player, stack, hand);
        }
    }
    
    /**
     * The ray reaches 20 blocks from the eye position along the look direction. For example, eyes
     * at (0, 65, 0) looking straight along +X give an end point of (20, 65, 0).
     */
    private void castWisdomRay(Level level, Player player, ItemStack stack, InteractionHand hand) {
        Vec3 start = player.m_146892_();
        Vec3 look = player.m_20154_();
        Vec3 end = start.m_82549_(look.m_82542_(20.0, 20.0, 20.0));
        
        // Partículas do raio
        if (level instanceof ServerLevel serverLevel) {
            // Places twenty evenly spaced particle bursts at fractions 0 to 0.95 of the path, so
            // the last one sits one block short of the end point.
            for (int i = 0; i < 20; i++) {
                Vec3 point = start.m_165921_(end, i / 20.0);
                serverLevel.m_8767_(
                    ParticleTypes.f_123809_,
                    point.f_82479_, point.f_82480_, point.f_82481_,
                    3, 0.1, 0.1, 0.1, 0.01
                );
            }
        }
        
        level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
            SoundEvents.f_11887_, SoundSource.PLAYERS, 1.0F, 1.2F);
        
        // Detecta entidades no raio
        AABB rayBox = new AABB(start, end).m_82400_(1.0);
        // Keeps only targets the player can see whose box, grown by 1, the ray passes through,
        // leaving the caster out.
        List<LivingEntity> targets = level.m_6443_(
            LivingEntity.class,
            rayBox,
            e -> e != player && player.m_142582_(e) && e.m_20191_().m_82400_(1.0).m_82371_(start, end).isPresent()
        );
        
        // Each target takes 8 damage and then spawns an orb. The health check after the hit picks
        // 10 XP for a kill and 2 otherwise, including targets the hit did not harm.
        for (LivingEntity target : targets) {
            // DAMAGE HIT no mob primeiro
            target.m_6469_(level.m_269111_().m_269425_(), 8.0F);
            
            // Se o mob MORREU, dá XP extra
            if (!target.m_6084_() || target.m_21223_() <= 0) {
                // Orb de 10 XP quando mata
                ExperienceOrb exp = new ExperienceOrb(level, 
                    target.m_20185_(), target.m_20186_(), target.m_20189_(), 10);
                level.m_7967_(exp);
            } else {
                // Se o mob sobreviveu, dá um pouco de XP menor
                ExperienceOrb exp = new ExperienceOrb(level,
                    target.m_20185_(), target.m_20186_(), target.m_20189_(), 2);
                level.m_7967_(exp);
            }
            
            // Partículas no alvo
            if (level instanceof ServerLevel serverLevel) {
                serverLevel.m_8767_(
                    ParticleTypes.f_123808_,
                    target.m_20185_(), target.m_20186_() + target.m_20206_()/2, target.m_20189_(),
                    10, 0.3, 0.3, 0.3, 0.1
                );
            }
        }
        
        // The true flag shows the text on the action bar instead of in chat.
        player.m_5661_(Component.m_237113_("Ray of Wisdom released!")
            .m_130940_(ChatFormatting.AQUA), true);
        
        // Costs 1 durability. If the stack breaks, the callback reports the break for the hand
        // that held it.
        stack.m_41622_(1, player, p -> p.m_21190_(hand));
    }
    
    private void castAncientBarrier(Level level, Player player, ItemStack stack, InteractionHand hand) {
        Vec3 look = player.m_20154_();
        BlockPos playerPos = player.m_20183_();
        // The wall is centred two blocks from the player's standing block along the horizontal
        // facing, and rises from that block's level.
        BlockPos front = playerPos.m_5484_(player.m_6350_(), 2);
        
        // Cria parede temporária
        for (int y = 0; y < 4; y++) {
            for (int x = -2; x <= 2; x++) {
                BlockPos wallPos;
                // Picks the wall's direction from the look vector. When looking mostly along X
                // (|x| > |z|), the offsets spread over Z; otherwise they spread over X. For
                // example, a look of (0.9, 0, 0.3) fills front.z-2 through front.z+2 across 4
                // rows.
                if (Math.abs(look.f_82479_) > Math.abs(look.f_82481_)) {
                    wallPos = front.m_7918_(0, y, x);
                } else {
                    wallPos = front.m_7918_(x, y, 0);
                }
                
                // Only air positions are filled, so existing blocks stay intact and each removal
                // task covers a block this cast placed.
                if (level.m_8055_(wallPos).m_60795_()) {
                    // Flag 3 both notifies neighbours and sends the change to clients.
                    level.m_7731_(wallPos, ModBlocks.MAGIC_BARRIER.get().m_49966_(), 3);
                    
                    // Agenda remoção do bloco após 10 segundos
                    scheduleBlockRemoval(level, wallPos, 200); // 10 segundos
                    
                    if (level instanceof ServerLevel serverLevel) {
                        serverLevel.m_8767_(
                            ParticleTypes.f_123796_,
                            wallPos.m_123341_() + 0.5, wallPos.m_123342_() + 0.5, wallPos.m_123343_() + 0.5,
                            5, 0.3, 0.3, 0.3, 0.02
                        );
                    }
                }
            }
        }
        
        level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
            SoundEvents.f_12447_, SoundSource.BLOCKS, 1.0F, 0.8F);
        
        player.m_5661_(Component.m_237113_("Ancient Barrier created!")
            .m_130940_(ChatFormatting.GRAY), true);
        
        // The barrier costs 3 durability, the most of the three spells.
        stack.m_41622_(3, player, p -> p.m_21190_(hand));
    }
    
    /**
     * Waits ticks × 50 ms on a fresh thread (200 ticks gives 10000 ms), then posts back to the
     * server executor, so the world is only changed on the server thread. On a level that is not a
     * ServerLevel, nothing is scheduled. An interrupted sleep prints the trace and leaves the
     * barrier standing.
     */
    private void scheduleBlockRemoval(Level level, BlockPos pos, int ticks) {
    // Usa o scheduler do servidor para remover depois
    if (level instanceof ServerLevel serverLevel) {
        serverLevel.m_7654_().execute(() -> {
            new Thread(() -> {
                try {
                    // Counts wall-clock time rather than game ticks, so the delay is the same
                    // whatever the server's tick rate.
                    Thread.sleep(ticks * 50); // Converte ticks para millisegundos
                    serverLevel.m_7654_().execute(() -> {
                        // The position is cleared only if it still holds MAGIC_BARRIER, so a block
                        // that replaced the barrier in the meantime is kept.
                        if (serverLevel.m_8055_(pos).m_60713_(ModBlocks.MAGIC_BARRIER.get())) {
                            serverLevel.m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
                            serverLevel.m_8767_(
                                ParticleTypes.f_123762_,
                                pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5,
                                10, 0.3, 0.3, 0.3, 0.02
                            );
                        }
                    });
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }).start();
        });
    }
}
    
    /**
     * Runs only on the server. It scans every position in a cube 50 blocks out each way from the
     * player, which is 101 × 101 × 101 = 1,030,301 block-entity lookups, marking and counting
     * chests.
     */
    private void castVisionPast(Level level, Player player, ItemStack stack, InteractionHand hand) {
    if (!(level instanceof ServerLevel serverLevel)) return;
    
    BlockPos center = player.m_20183_();
    int range = 50;
    int chestsFound = 0;
    
    for (int x = -range; x <= range; x++) {
        for (int y = -range; y <= range; y++) {
            for (int z = -range; z <= range; z++) {
                BlockPos checkPos = center.m_7918_(x, y, z);
                BlockEntity be = level.m_7702_(checkPos);
                
                // Matches ChestBlockEntity and its subclasses. Each half of a double chest has its
                // own entity, so a double chest adds 2.
                if (be instanceof ChestBlockEntity) {
                    // Partículas sobre o baú
                    serverLevel.m_8767_(
                        ParticleTypes.f_123810_,
                        checkPos.m_123341_() + 0.5, checkPos.m_123342_() + 1.5, checkPos.m_123343_() + 0.5,
                        20, 0.3, 0.5, 0.3, 0.05
                    );
                    
                    chestsFound++;
                }
            }
        }
    }
    
    // Som do feitiço só UMA VEZ (depois da busca)
    level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
        SoundEvents.f_11898_, SoundSource.PLAYERS, 1.0F, 0.7F);
    
    // Efeito visual no player
    for (int i = 0; i < 50; i++) {
        // Places fifty points at angle i/50 × 2π on a radius-3 circle one block above the feet.
        // For example, i = 25 gives angle π, the point 3 blocks toward −X.
        double angle = (i / 50.0) * Math.PI * 2;
        double radius = 3.0;
        double x = Math.cos(angle) * radius;
        double z = Math.sin(angle) * radius;
        serverLevel.m_8767_(
            ParticleTypes.f_123809_,
            player.m_20185_() + x, player.m_20186_() + 1.0, player.m_20189_() + z,
            1, 0.0, 0.0, 0.0, 0.0
        );
    }
    
    // The message includes chestsFound, which is 0 when no chest is in range.
    player.m_5661_(Component.m_237113_("\ud83d\udc41 Vis\u00e3o do Passado revelou " + chestsFound + " ba\u00fas!")
        .m_130940_(ChatFormatting.GOLD), true);
    
    // The vision costs 2 durability.
    stack.m_41622_(2, player, p -> p.m_21190_(hand));
}
    
    /**
     * A missing tag, a missing key and an unknown stored name all resolve to WISDOM_RAY, so fresh
     * stacks start on the first spell.
     */
    private Spell getSelectedSpell(ItemStack stack) {
        CompoundTag nbt = stack.m_41783_();
        if (nbt != null && nbt.m_128441_(SPELL_TAG)) {
            try {
                return Spell.valueOf(nbt.m_128461_(SPELL_TAG));
            } catch (IllegalArgumentException e) {
                return Spell.WISDOM_RAY;
            }
        }
        return Spell.WISDOM_RAY;
    }
    
    private void cycleSpell(ItemStack stack, Player player) {
        Spell current = getSelectedSpell(stack);
        Spell next = current.next();
        // Creates the tag on demand and stores the constant's name(), the form that
        // getSelectedSpell reads back with valueOf.
        stack.m_41784_().m_128359_(SPELL_TAG, next.name());
        
        player.m_5661_(
            Component.m_237113_("Spell: " + next.getIcon() + " ")
                .m_7220_(Component.m_237113_(next.getName()).m_130940_(next.getColor())),
            true
        );
        
        // The sound goes through the player's own level and is positioned at the player.
        player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
            SoundEvents.f_11713_, SoundSource.PLAYERS, 0.5F, 1.5F);
    }
    
    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        // Level may be null here; only the stack's NBT is read.
        Spell selected = getSelectedSpell(stack);
        
        tooltip.add(Component.m_237113_(""));
        tooltip.add(Component.m_237113_("Selected Spell:").m_130940_(ChatFormatting.GOLD));
        tooltip.add(Component.m_237113_(selected.getIcon() + " " + selected.getName())
            .m_130940_(selected.getColor()));
        
        // Shows the full spell list only while Shift is held; otherwise a single hint line.
        if (Screen.m_96638_()) {
            tooltip.add(Component.m_237113_(""));
            tooltip.add(Component.m_237113_("Available Spells:").m_130940_(ChatFormatting.GRAY));
            
            for (Spell spell : Spell.values()) {
                tooltip.add(Component.m_237113_(spell.getIcon() + " " + spell.getName())
                    .m_130940_(spell.getColor()));
                
                // Descriptions are matched per constant, so a constant without a case shows only
                // its name.
                switch (spell) {
                    case WISDOM_RAY -> tooltip.add(Component.m_237113_("  \u2022 Magic ray that gives XP")
                        .m_130940_(ChatFormatting.DARK_GRAY));
                    case ANCIENT_BARRIER -> tooltip.add(Component.m_237113_("  \u2022 Create temporary wall")
                        .m_130940_(ChatFormatting.DARK_GRAY));
                    case VISION_PAST -> tooltip.add(Component.m_237113_("  \u2022 Reveals nearby chests")
                        .m_130940_(ChatFormatting.DARK_GRAY));
                }
            }
            
            tooltip.add(Component.m_237113_(""));
            tooltip.add(Component.m_237113_("Shift + Right Click: Swap spell")
                .m_130940_(ChatFormatting.YELLOW));
            tooltip.add(Component.m_237113_("Right Click: Cast Spell")
                .m_130940_(ChatFormatting.YELLOW));
        } else {
            tooltip.add(Component.m_237113_(""));
            tooltip.add(Component.m_237113_("Hold Shift for details")
                .m_130944_(ChatFormatting.DARK_GRAY, ChatFormatting.ITALIC));
        }
    }
    
    @Override
    public boolean m_5812_(ItemStack stack) {
        return true;
    }

}
