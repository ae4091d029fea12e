package net.pelvimex.fracture;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

/**
 * Bleeding Effect. DAMAGES the entity by one point every second. Players in Creative or Spectator
 * mode are spared.
 */
public class BleedingEffect extends MobEffect {

    public BleedingEffect() {
        super(MobEffectCategory.HARMFUL, 0x8B0000);
    }

    /**
     * Returning true keeps the effect active; creative and spectator players skip the damage but
     * keep the effect.
     */
    public boolean applyEffectTick(ServerLevel level, LivingEntity entity, int amplifier) {
        if (entity instanceof Player p && (p.isCreative() || p.isSpectator())) return true;
        entity.hurtServer(level, entity.damageSources().generic(), 1.0F);
        return true;
    }

    /**
     * Damage only on ticks where remaining duration is a multiple of 20, so once per second.
     */
    public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
        return duration % 20 == 0;
    }
}
