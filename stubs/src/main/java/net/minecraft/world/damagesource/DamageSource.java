// Stand-in for Minecraft's DamageSource, for running the mod here.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;

/** A kind of damage, with the entity that dealt it directly and the one that caused it. */
public class DamageSource {
    private final String msgId;
    private final Entity directEntity;
    private final Entity causingEntity;

    public DamageSource(String msgId, Entity directEntity, Entity causingEntity) {
        this.msgId = msgId;
        this.directEntity = directEntity;
        this.causingEntity = causingEntity;
    }

    public String getMsgId() {
        return msgId;
    }

    public Entity getDirectEntity() {
        return directEntity;
    }

    public Entity m_7639_() {
        return causingEntity;
    }
}
