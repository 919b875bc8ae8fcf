package net.obbedor.ascendedarsenal.item.custom;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.EntityTypeTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;
import net.minecraft.world.entity.boss.wither.WitherBoss;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.raid.Raider;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

/**
 * Item that stores one living entity in its stack tag and releases it later; each capture attempt,
 * success or failure, costs one durability point.
 */
public class MobCapturerItem extends Item {

    // NBT keys
    private static final String CAPTURED_MOB_TAG = "CapturedMob";
    private static final String MOB_NAME_TAG = "MobName";
    private static final String MOB_HEALTH_TAG = "MobHealth";
    private static final String OWNER_UUID_TAG = "OwnerUUID";

    // Max uses (durability)
    private static final int MAX_USES = 10;

    /**
     * Durability is set to MAX_USES, so a fresh capturer allows 10 capture attempts before it
     * breaks.
     */
    public MobCapturerItem(Properties properties) {
        super(properties.m_41503_(MAX_USES));
    }

    @Override
    public InteractionResult m_6880_(ItemStack stack, Player player, LivingEntity target, InteractionHand hand) {
        Level level = player.m_9236_();

        // Returns SUCCESS on the client with no other work; every check, roll and NBT write
        // happens only on the server.
        if (level.f_46443_) return InteractionResult.SUCCESS;

        // Verificar se o capturador já tem uma mob
        if (hasCapturedMob(stack)) {
            player.m_5661_(Component.m_237113_("This capturer already has a mob!")
                    .m_130940_(ChatFormatting.RED), true);
            // Holding a mob blocks any new capture, so a filled capturer must be released on a
            // block before it can be used again.
            return InteractionResult.FAIL;
        }

        // Verificar se a entidade pode ser capturada
        if (!isCaptureable(target)) {
            player.m_5661_(Component.m_237113_("This mob cannot be captured!")
                    .m_130940_(ChatFormatting.RED), true);
            return InteractionResult.FAIL;
        }

        // Calcular chance de sucesso baseada na vida
        float healthPercent = target.m_21223_() / target.m_21233_();
        // The chance falls linearly with health: full health gives 1 - 0.9 = 10%, half health
        // gives 55%, and 1 HP of 20 gives about 95.5%.
        float captureChance = 1.0f - (healthPercent * 0.9f); // 10% no mínimo (vida cheia)

        // A roll above the chance fails; the shown percentage is truncated, so 55.9% displays as
        // 55%.
        if (level.f_46441_.m_188501_() > captureChance) {
            // Falhou a captura
            player.m_5661_(Component.m_237113_("Capture failed! (" + (int)(captureChance * 100) + "% chance)")
                    .m_130940_(ChatFormatting.YELLOW), true);

            // Efeitos de falha
            spawnCaptureParticles((ServerLevel) level, target, false);
            level.m_6263_(null, target.m_20185_(), target.m_20186_(), target.m_20189_(),
                    SoundEvents.f_11937_, SoundSource.PLAYERS, 0.5f, 1.5f);

            // Consome uma tentativa
            stack.m_41622_(1, player, (user) -> user.m_21190_(hand));

            // A failed attempt still costs durability, so the stack can break with no mob stored.
            return InteractionResult.FAIL;
        }

        // Consome uma tentativa; a capturer that this last use breaks has nowhere to keep the mob,
        // which stays in the world.
        stack.m_41622_(1, player, (user) -> user.m_21190_(hand));
        if (stack.m_41619_()) return InteractionResult.FAIL;

        // SUCESSO! Captura a mob, into the held stack itself: in creative the game passes a copy.
        // A mob that can't be saved on its own, such as one riding a boat, stays in the world.
        if (!captureMob(player.m_21120_(hand), target, player)) {
            player.m_5661_(Component.m_237113_("This mob cannot be captured!")
                    .m_130940_(ChatFormatting.RED), true);
            return InteractionResult.FAIL;
        }

        // Efeitos de sucesso
        spawnCaptureParticles((ServerLevel) level, target, true);
        level.m_6263_(null, target.m_20185_(), target.m_20186_(), target.m_20189_(),
                SoundEvents.f_11852_, SoundSource.PLAYERS, 1.0f, 1.2f);

        player.m_5661_(Component.m_237113_("Mob successfully captured!")
                .m_130940_(ChatFormatting.GREEN), true);

        // Remove a mob do mundo
        target.m_146870_();

        // The order matters here: the mob is saved to NBT before it is discarded, so its data
        // exists once the world copy is gone.
        return InteractionResult.SUCCESS;
    }

    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        Level level = context.m_43725_();
        Player player = context.m_43723_();
        ItemStack stack = context.m_43722_();

        // A null player, such as a dispenser-style use, and client calls both return SUCCESS and
        // release nothing.
        if (player == null || level.f_46443_) {
            return InteractionResult.SUCCESS;
        }

        // Se tem mob, solta
        if (hasCapturedMob(stack)) {
            // The mob appears on the block above the clicked face position, centred on its X and
            // Z.
            releaseMob(stack, level, context.m_8083_().m_7494_(), player);
            return InteractionResult.SUCCESS;
        }

        player.m_5661_(Component.m_237113_("There is no mob captured!")
                .m_130940_(ChatFormatting.RED), true);
        return InteractionResult.FAIL;
    }

    /**
     * Writes the full entity save data plus a display name, health and owner UUID; only the name
     * and health are read back, by the tooltip. False, writing nothing, when the mob won't save.
     */
    private boolean captureMob(ItemStack stack, LivingEntity mob, Player owner) {
        CompoundTag nbt = stack.m_41784_();

        // Salva dados da mob
        CompoundTag mobData = new CompoundTag();
        if (!mob.m_20223_(mobData)) return false;
        nbt.m_128365_(CAPTURED_MOB_TAG, mobData);
        nbt.m_128359_(MOB_NAME_TAG, mob.m_5446_().getString());
        nbt.m_128350_(MOB_HEALTH_TAG, mob.m_21223_());
        nbt.m_128359_(OWNER_UUID_TAG, owner.m_20148_().toString());
        return true;
    }

    private void releaseMob(ItemStack stack, Level level, BlockPos pos, Player owner) {
        if (!(level instanceof ServerLevel serverLevel)) return;

        CompoundTag nbt = stack.m_41783_();
        // A stack with no tag, or one without the mob key, leaves the item unchanged.
        if (nbt == null || !nbt.m_128441_(CAPTURED_MOB_TAG)) return;

        // Recria a mob
        CompoundTag mobData = nbt.m_128469_(CAPTURED_MOB_TAG);
        // Builds the entity from the saved data and moves it to the centre of the target block,
        // keeping its saved yaw and pitch.
        Entity entity = EntityType.m_20645_(mobData, level, (loadedEntity) -> {
            loadedEntity.m_7678_(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5,
                    loadedEntity.m_146908_(), loadedEntity.m_146909_());
            return loadedEntity;
        });

        // If the saved data does not yield a living entity, nothing spawns, but the NBT below is
        // still cleared, so the stored mob is lost.
        if (entity instanceof LivingEntity livingEntity) {
            // Torna aliado
            makeAlly(livingEntity, owner);

            level.m_7967_(livingEntity);
            spawnReleaseParticles(serverLevel, livingEntity);

            // Som de libertação
            level.m_6263_(null, pos.m_123341_(), pos.m_123342_(), pos.m_123343_(),
                    SoundEvents.f_11852_, SoundSource.PLAYERS, 1.0f, 0.8f);

            owner.m_5661_(Component.m_237113_("Mob freed!")
                    .m_130940_(ChatFormatting.GREEN), true);
        }

        // Limpa NBT
        nbt.m_128473_(CAPTURED_MOB_TAG);
        nbt.m_128473_(MOB_NAME_TAG);
        nbt.m_128473_(MOB_HEALTH_TAG);
        nbt.m_128473_(OWNER_UUID_TAG);
    }

    /**
     * Tamable mobs get the player as owner and are set tame; every Mob loses its current target
     * and its nearest-target goals, such as a zombie's hunt for players, and gains a goal to hunt
     * monsters.
     */
    private void makeAlly(LivingEntity mob, Player owner) {
        // Configura para não atacar o dono e seus aliados

        if (mob instanceof TamableAnimal tamable) {
            tamable.m_21816_(owner.m_20148_());
            tamable.m_7105_(true);
        }

        // Remove alvo atual
        if (mob instanceof Mob mobEntity) {
            mobEntity.m_6710_(null);
            mobEntity.f_21346_.m_262460_(goal -> goal instanceof NearestAttackableTargetGoal);

            // ADICIONA A GOAL DE ATACAR MOBS HOSTIS
            mobEntity.f_21346_.m_25352_(1, new NearestAttackableTargetGoal<>(
                    mobEntity,
                    Monster.class,           // Ataca qualquer monstro
                    10,                      // Chance a cada 10 ticks
                    true,                    // Must see
                    false,                   // Must reach
                    (target) -> target != mobEntity && // Não ataca a si mesmo
                            (!(target instanceof TamableAnimal tame) || !owner.m_20148_().equals(tame.m_21805_())) // Não ataca pets do dono
            ));

            // Marca como aliado
            CompoundTag tag = mobEntity.getPersistentData();
            // Stored in Forge persistent data, so this marker survives the entity being saved and
            // reloaded.
            tag.m_128359_("AllyOwner", owner.m_20148_().toString());
        }
    }

    /**
     * Players, the Ender Dragon and the Wither are always refused, and so is the single entity
     * type checked at the end.
     */
    private boolean isCaptureable(LivingEntity entity) {
        // Jogadores não podem ser capturados
        if (entity instanceof Player) return false;

        if (entity instanceof EnderDragon) return false;

        if (entity instanceof WitherBoss) return false;

        if (entity.m_6095_().m_204039_(EntityTypeTags.f_13121_)) {
            // A Raider is refused only when its type carries this tag and the Raider check returns
            // true.
            if (entity instanceof Raider raider && raider.m_33067_()) return false;
        }

        if (entity.m_6095_() == EntityType.f_217015_) return false;

        return true;
    }

    private boolean hasCapturedMob(ItemStack stack) {
        CompoundTag nbt = stack.m_41783_();
        return nbt != null && nbt.m_128441_(CAPTURED_MOB_TAG);
    }

    private void spawnCaptureParticles(ServerLevel level, LivingEntity target, boolean success) {
        double x = target.m_20185_();
        double y = target.m_20186_() + target.m_20206_() / 2;
        double z = target.m_20189_();

        if (success) {
            // Partículas de captura bem-sucedida
            for (int i = 0; i < 50; i++) {
                // Two full turns over 50 particles, with the radius shrinking from 1.5 to 0 while
                // the height rises by 2, trace an inward spiral.
                double angle = (i / 50.0) * Math.PI * 4;
                double radius = 1.5 - (i / 50.0) * 1.5;
                double offsetX = Math.cos(angle) * radius;
                double offsetZ = Math.sin(angle) * radius;
                double offsetY = (i / 50.0) * 2;

                // Count 1 with zero spread puts each particle exactly on its spiral point.
                level.m_8767_(ParticleTypes.f_175830_,
                        x + offsetX, y + offsetY, z + offsetZ,
                        1, 0, 0, 0, 0);
            }
        } else {
            // Partículas de falha
            level.m_8767_(ParticleTypes.f_123762_,
                    x, y, z, 20,
                    0.5, 0.5, 0.5, 0.05);
        }
    }

    private void spawnReleaseParticles(ServerLevel level, LivingEntity entity) {
        double x = entity.m_20185_();
        double y = entity.m_20186_() + entity.m_20206_() / 2;
        double z = entity.m_20189_();

        level.m_8767_(ParticleTypes.f_175830_,
                x, y, z, 30, 0.5, 0.5, 0.5, 0.1);
        level.m_8767_(ParticleTypes.f_123760_,
                x, y, z, 20, 0.5, 0.5, 0.5, 0.5);
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        if (hasCapturedMob(stack)) {
            CompoundTag nbt = stack.m_41783_();
            if (nbt != null) {
                String mobName = nbt.m_128461_(MOB_NAME_TAG);
                float health = nbt.m_128457_(MOB_HEALTH_TAG);

                tooltip.add(Component.m_237113_(""));
                tooltip.add(Component.m_237113_("Mob Captured:").m_130940_(ChatFormatting.GOLD));
                tooltip.add(Component.m_237113_("• " + mobName).m_130940_(ChatFormatting.YELLOW));
                tooltip.add(Component.m_237113_("• Health: " + (int)health + " HP").m_130940_(ChatFormatting.GREEN));
                tooltip.add(Component.m_237113_(""));
                tooltip.add(Component.m_237113_("Click on the floor to free")
                        .m_130944_(ChatFormatting.GRAY, ChatFormatting.ITALIC));
            }
        } else {
            tooltip.add(Component.m_237113_(""));
            tooltip.add(Component.m_237113_("Empty").m_130940_(ChatFormatting.GRAY));
            tooltip.add(Component.m_237113_(""));
            tooltip.add(Component.m_237113_("Click on a mob to capture")
                    .m_130944_(ChatFormatting.GRAY, ChatFormatting.ITALIC));
            tooltip.add(Component.m_237113_("Success rate based on mob's health")
                    .m_130944_(ChatFormatting.DARK_GRAY, ChatFormatting.ITALIC));
        }

        // Mostra durabilidade
        int damage = stack.m_41773_();
        int maxDamage = stack.m_41776_();
        // Uses left are max damage minus damage, so after 7 uses of 10 it shows 3/10; at 2 or
        // fewer the line turns red.
        int usesLeft = maxDamage - damage;

        tooltip.add(Component.m_237113_(""));
        tooltip.add(Component.m_237113_("Remaining uses: " + usesLeft + "/" + maxDamage)
                .m_130940_(usesLeft <= 2 ? ChatFormatting.RED : ChatFormatting.AQUA));
    }

    /**
     * The glint shows only while a mob is stored.
     */
    @Override
    public boolean m_5812_(ItemStack stack) {
        return hasCapturedMob(stack);
    }
}
