// Stand-in for Minecraft.
package net.minecraft.world.effect;

import net.minecraft.core.Holder;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;

public class MobEffectInstance {

    private final Holder<MobEffect> effect;
    private final int amplifier;
    private int duration;

    public MobEffectInstance(Holder<MobEffect> effect, int duration, int amplifier, boolean ambient, boolean visible) {
        this.effect = effect;
        this.duration = duration;
        this.amplifier = amplifier;
    }

    public MobEffectInstance(Holder<MobEffect> effect, int duration, int amplifier) {
        this(effect, duration, amplifier, false, true);
    }

    public Holder<MobEffect> getEffect() {
        return effect;
    }

    public int getDuration() {
        return duration;
    }

    public int getAmplifier() {
        return amplifier;
    }

    /** One tick: the effect's own tick where it asks for one, then one less to go; false once it ends. */
    public boolean tick(ServerLevel level, LivingEntity entity) {
        MobEffect mobEffect = effect.value();
        if (mobEffect.shouldApplyEffectTickThisTick(duration, amplifier)
                && !mobEffect.applyEffectTick(level, entity, amplifier)) {
            return false;
        }
        // A duration of -1 ends here after one tick, unlike Minecraft, where -1 means infinite.
        return --duration > 0;
    }
}
