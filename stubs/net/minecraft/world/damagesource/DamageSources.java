// Stand-in for Minecraft.
package net.minecraft.world.damagesource;

import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

/**
 * Each source here carries at most one tag, while in Minecraft a source's damage type may belong
 * to several tags.
 */
public class DamageSources {

    public DamageSource generic() {
        return new DamageSource(null, null, null);
    }

    public DamageSource fall() {
        return new DamageSource(DamageTypeTags.IS_FALL, null, null);
    }

    public DamageSource drown() {
        return new DamageSource(DamageTypeTags.IS_DROWNING, null, null);
    }

    public DamageSource mobAttack(LivingEntity mob) {
        return new DamageSource(null, mob, mob);
    }

    public DamageSource playerAttack(Player player) {
        return new DamageSource(null, player, player);
    }

    public DamageSource arrow(Entity arrow, Entity owner) {
        return new DamageSource(DamageTypeTags.IS_PROJECTILE, arrow, owner);
    }
}
