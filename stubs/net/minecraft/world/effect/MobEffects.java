// Stand-in for Minecraft: the vanilla effects that the mod gives or takes away.
package net.minecraft.world.effect;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public final class MobEffects {

    public static final Holder<MobEffect> MINING_FATIGUE = register("mining_fatigue");
    public static final Holder<MobEffect> WEAKNESS = register("weakness");
    public static final Holder<MobEffect> DARKNESS = register("darkness");
    public static final Holder<MobEffect> NAUSEA = register("nausea");

    /**
     * Every effect here has colour 0 and no attribute modifiers, unlike Minecraft, where weakness
     * lowers attack damage.
     */
    private static Holder<MobEffect> register(String name) {
        return Registry.registerForHolder(BuiltInRegistries.MOB_EFFECT, ResourceKey.create(Registries.MOB_EFFECT,
                Identifier.fromNamespaceAndPath("minecraft", name)), new MobEffect(MobEffectCategory.HARMFUL, 0));
    }
}
