/*
 * Registers the mod's mob effects in the built-in MOB_EFFECT registry when the class loads. Each
 * is exposed as a Holder that callers pass to addEffect, hasEffect and removeEffect.
 */
package net.pelvimex.fracture;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.effect.MobEffect;

/**
 * Registry for the mod custom mob effects
 */
public final class ModEffects {

    private ModEffects() {}

    public static final Holder<MobEffect> BLEEDING = register("bleeding", new BleedingEffect());
    /**
     * Slowdown fractions: 0.55 leaves 45% speed, 0.75 leaves 25%, 0.25 leaves 75% and 1.0 stops
     * movement, while 0.0 on the braced and concussion effects applies no slowdown.
     */
    public static final Holder<MobEffect> SPRAIN = register("sprain", new InjuryEffect("sprain", 0xC98A3B, 0.55));
    public static final Holder<MobEffect> FRACTURE = register("leg_fracture", new InjuryEffect("leg_fracture", 0xD8D0C0, 0.75));
    public static final Holder<MobEffect> BREATHLESS = register("breathless", new InjuryEffect("breathless", 0x7FB2D8, 0.25));
    public static final Holder<MobEffect> STUNNED = register("stunned", new InjuryEffect("stunned", 0x333344, 1.0));
    public static final Holder<MobEffect> FRACTURE_BRACED = register("fracture_braced", new InjuryEffect("fracture_braced", 0xB0A890, 0.0));
    public static final Holder<MobEffect> CONCUSSION = register("concussion", new InjuryEffect("concussion", 0x8878B0, 0.0));
    public static final Holder<MobEffect> FOOD_POISONING = register("food_poisoning", new FoodPoisoningEffect());

    /**
     * Keys each effect under the mod's namespace and returns the registered Holder.
     */
    private static Holder<MobEffect> register(String name, MobEffect effect) {
        ResourceKey<MobEffect> key = ResourceKey.create(Registries.MOB_EFFECT, Fracture.id(name));
        return Registry.registerForHolder(BuiltInRegistries.MOB_EFFECT, key, effect);
    }

    /**
     * Has no body; calling it only makes the JVM initialise the class, which runs the
     * registrations above.
     */
    public static void initialize() {
    }
}
