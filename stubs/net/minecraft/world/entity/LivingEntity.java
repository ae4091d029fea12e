// Stand-in for Minecraft: health, damage, effects and movement speed.
package net.minecraft.world.entity;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.minecraft.core.Holder;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

public class LivingEntity extends Entity {

    private final Map<Holder<MobEffect>, MobEffectInstance> effects = new LinkedHashMap<>();
    /** Movement speed modifiers by id. */
    private final Map<Identifier, AttributeModifier> modifiers = new HashMap<>();
    private float health = 20.0F;

    public LivingEntity(EntityType<?> type, Level level) {
        super(type, level);
    }

    /** Puts the instance in place of any of the same effect. */
    public boolean addEffect(MobEffectInstance instance) {
        effects.put(instance.getEffect(), instance);
        instance.getEffect().value().addAttributeModifiers(modifiers);
        return true;
    }

    public boolean hasEffect(Holder<MobEffect> effect) {
        return effects.containsKey(effect);
    }

    public MobEffectInstance getEffect(Holder<MobEffect> effect) {
        return effects.get(effect);
    }

    public boolean removeEffect(Holder<MobEffect> effect) {
        if (effects.remove(effect) == null) return false;
        effect.value().removeAttributeModifiers(modifiers);
        return true;
    }

    public Collection<MobEffectInstance> getActiveEffects() {
        return effects.values();
    }

    public float getHealth() {
        return health;
    }

    public void setHealth(float health) {
        // Capped at 20 here, not at the entity's max health attribute as in Minecraft.
        this.health = Math.max(0.0F, Math.min(20.0F, health));
    }

    /** The default value times (1 + amount) of each modifier. */
    public double getAttributeValue(Attributes attribute) {
        double value = attribute.defaultValue();
        for (AttributeModifier modifier : modifiers.values()) {
            value *= 1 + modifier.amount();
        }
        return value;
    }

    public DamageSources damageSources() {
        return new DamageSources();
    }

    /**
     * No armour, invulnerability frames or ALLOW_DAMAGE event here, and this always returns true,
     * unlike Minecraft with Fabric.
     */
    public boolean hurtServer(ServerLevel level, DamageSource source, float amount) {
        setHealth(health - amount);
        ServerLivingEntityEvents.AFTER_DAMAGE.invoker().afterDamage(this, source, amount, amount, false);
        return true;
    }

    /** Applies each effect's tick where it asks for one and counts it down; an ended effect is removed. */
    public void tick() {
        ServerLevel level = (ServerLevel) level();
        for (MobEffectInstance instance : List.copyOf(effects.values())) {
            if (!instance.tick(level, this) && effects.remove(instance.getEffect(), instance)) {
                instance.getEffect().value().removeAttributeModifiers(modifiers);
            }
        }
    }
}
