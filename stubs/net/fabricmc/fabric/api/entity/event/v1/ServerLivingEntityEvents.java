// Stand-in for Fabric API.
package net.fabricmc.fabric.api.entity.event.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;

public final class ServerLivingEntityEvents {

    public static final Event<AfterDamage> AFTER_DAMAGE = new Event<>(listeners ->
            (entity, source, baseDamageTaken, damageTaken, blocked) -> listeners.forEach(
                    l -> l.afterDamage(entity, source, baseDamageTaken, damageTaken, blocked)));

    public interface AfterDamage {
        void afterDamage(LivingEntity entity, DamageSource source, float baseDamageTaken, float damageTaken,
                boolean blocked);
    }
}
