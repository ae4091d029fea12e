// Stand-in for Minecraft.
package net.minecraft.world.damagesource;

import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;

/** A source with its tag, if any, the entity that dealt the damage directly and the one that caused it. */
public class DamageSource {

    private final TagKey<DamageType> tag;
    private final Entity directEntity;
    private final Entity causingEntity;

    public DamageSource(TagKey<DamageType> tag, Entity directEntity, Entity causingEntity) {
        this.tag = tag;
        this.directEntity = directEntity;
        this.causingEntity = causingEntity;
    }

    /**
     * One tag per source; a Minecraft damage type can carry several.
     */
    public boolean is(TagKey<DamageType> tag) {
        return tag.equals(this.tag);
    }

    public Entity getEntity() {
        return causingEntity;
    }

    public Entity getDirectEntity() {
        return directEntity;
    }
}
