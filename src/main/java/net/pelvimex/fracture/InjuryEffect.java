/*
 * Harmful effect that, when given a non-zero fraction, lowers movement speed through an attribute
 * modifier named after the effect.
 */
package net.pelvimex.fracture;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;

/**
 * Harmful effect that optionally slows movement by the given fraction (0.0 means no slowdown).
 */
public class InjuryEffect extends MobEffect {

    public InjuryEffect(String name, int color, double slowdownFraction) {
        super(MobEffectCategory.HARMFUL, color);
        // ADD_MULTIPLIED_TOTAL scales final speed by 1 minus the fraction, so 0.75 leaves 25%
        // speed; zero adds no modifier.
        if (slowdownFraction != 0.0) {
            addAttributeModifier(Attributes.MOVEMENT_SPEED,
                    Fracture.id(name + "_slow"),
                    -slowdownFraction,
                    AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL);
        }
    }
}
