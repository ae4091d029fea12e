/*
 * Mod entry point. It registers the effects and items, starts the trackers, runs hallucination
 * spawning and ageing once per second, and lists the mod's items in the Combat creative tab. It
 * also turns damage taken by survival players into injury effects.
 */
package net.pelvimex.fracture;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.creativetab.v1.CreativeModeTabEvents;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.CreativeModeTabs;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Mod entry point. Registers effects, items and trackers, and applies injuries to players when they take
 * damage.
 */
public class Fracture implements ModInitializer {

    public static final String MOD_ID = "fracture";

    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    /**
     * Builds an identifier in the mod's namespace, used for effect registry keys and attribute
     * modifier ids.
     */
    public static Identifier id(String path) {
        return Identifier.fromNamespaceAndPath(MOD_ID, path);
    }

    @Override
    public void onInitialize() {
        LOGGER.info("Fracture loaded. Mind your wounds.");

        // Calling ModEffects first forces its class to load, so its static fields register the
        // effects before anything else uses them.
        ModEffects.initialize();
        ModItems.initialize();
        FoodPoisonTracker.initialize();
        ActionTracker.initialize();
        BraceTracker.initialize();

        ServerTickEvents.END_SERVER_TICK.register(server -> {
            // Only every 20th tick passes, so HallucinationManager's lifetimes, counted in
            // seconds, drop by one each second.
            if (server.getTickCount() % 20 != 0) return;
            HallucinationManager.tickLifetimes();
            for (ServerPlayer p : server.getPlayerList().getPlayers()) {
                HallucinationManager.maybeSpawn(p);
            }
        });

        CreativeModeTabEvents.modifyOutputEvent(CreativeModeTabs.COMBAT).register(tab -> {
            tab.accept(ModItems.BANDAGE);
            tab.accept(ModItems.SPLINT);
            tab.accept(ModItems.MEDIKIT);
            tab.accept(ModItems.DIGESTIVE_MEDICINE);
            tab.accept(ModItems.OXYGEN_MASK);
            tab.accept(ModItems.ANKLE_BRACE);
        });

        ServerLivingEntityEvents.AFTER_DAMAGE.register((entity, source, baseDamage, damageTaken, blocked) -> {
            // A hit on a tracked hallucination makes it vanish and skips all injury logic.
            if (HallucinationManager.isHallucination(entity)) {
                HallucinationManager.onHallucinationHit(entity);
                return;
            }
            // Blocked hits cause no injury.
            if (!(entity instanceof ServerPlayer player) || blocked) return;
            if (player.isCreative() || player.isSpectator()) return;

            // Fall damage picks one injury: 3 damage gives a 5-minute Sprain (6000 ticks), and 7
            // damage gives a 10-minute Fracture (12000 ticks).
            if (source.is(DamageTypeTags.IS_FALL) && damageTaken > 0.0F) {
                if (damageTaken <= 5.0F) {
                    player.addEffect(new MobEffectInstance(ModEffects.SPRAIN, 20 * 60 * 5, 0, false, true));
                } else {
                    player.addEffect(new MobEffectInstance(ModEffects.FRACTURE, 20 * 60 * 10, 0, false, true));
                }
            }

            // A hit of at least 2 damage from a living attacker causes Bleeding half the time, for
            // 300 ticks.
            if (source.getEntity() instanceof LivingEntity && damageTaken >= 2.0F
                    && player.getRandom().nextFloat() < 0.5F) {
                player.addEffect(new MobEffectInstance(ModEffects.BLEEDING, 20 * 15, 0));
            }

            // Drowning damage adds 8 seconds of Nausea.
            if (source.is(DamageTypeTags.IS_DROWNING)) {
                player.addEffect(new MobEffectInstance(MobEffects.NAUSEA, 8 * 20, 0, false, true));
            }

            // A projectile hitting near head height causes a concussion
            if (source.is(DamageTypeTags.IS_PROJECTILE) && source.getDirectEntity() != null) {
                double hitY = source.getDirectEntity().getY();
                // The projectile's own Y must be no more than 0.35 blocks below eye height, or
                // above it.
                if (hitY >= player.getEyeY() - 0.35) {
                    player.addEffect(new MobEffectInstance(ModEffects.CONCUSSION, 20 * 30, 0, false, true));
                    player.addEffect(new MobEffectInstance(MobEffects.DARKNESS, 8 * 20, 0, false, false));
                    player.addEffect(new MobEffectInstance(MobEffects.NAUSEA, 15 * 20, 0, false, false));
                }
            }
        });
    }
}
