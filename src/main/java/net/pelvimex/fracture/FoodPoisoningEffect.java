package net.pelvimex.fracture;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

/**
 * Food Poisoning Effect. Applies DAMAGE over time, one point every second. Players in Creative or
 * Spectator mode are spared.
 */
public class FoodPoisoningEffect extends MobEffect {

    public FoodPoisoningEffect() {
        super(MobEffectCategory.HARMFUL, 0x6B8E23);
    }

    /**
     * Returning true keeps the effect active even when damage is skipped for creative or spectator
     * players.
     */
    public boolean applyEffectTick(ServerLevel level, LivingEntity entity, int amplifier) {
        if (entity instanceof Player p && (p.isCreative() || p.isSpectator())) return true;
        entity.hurtServer(level, entity.damageSources().generic(), 1.0F);
        return true;
    }

    /**
     * Runs once every 20 ticks, so one point of damage per second.
     */
    public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
        return duration % 20 == 0;
    }
}
