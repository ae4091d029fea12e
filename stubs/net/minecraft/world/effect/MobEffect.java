// Stand-in for Minecraft.
package net.minecraft.world.effect;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class MobEffect {

    private final Map<Attributes, AttributeModifier> modifiers = new HashMap<>();

    protected MobEffect(MobEffectCategory category, int color) {
    }

    public MobEffect addAttributeModifier(Attributes attribute, Identifier id, double amount,
            AttributeModifier.Operation operation) {
        modifiers.put(attribute, new AttributeModifier(id, amount, operation));
        return this;
    }

    /** Puts this effect's modifiers among the entity's, each in place of any with its id. */
    public void addAttributeModifiers(Map<Identifier, AttributeModifier> onEntity) {
        // Amounts are not scaled here; Minecraft multiplies each by amplifier + 1.
        modifiers.values().forEach(modifier -> onEntity.put(modifier.id(), modifier));
    }

    /** Takes the modifiers with this effect's ids off the entity. */
    public void removeAttributeModifiers(Map<Identifier, AttributeModifier> onEntity) {
        modifiers.values().forEach(modifier -> onEntity.remove(modifier.id()));
    }

    /** Returning false ends the effect. */
    public boolean applyEffectTick(ServerLevel level, LivingEntity entity, int amplifier) {
        return true;
    }

    public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
        return false;
    }
}
