/*
 * Watches every online player at the end of each server tick. It remembers the last tick a raw
 * meat item was seen in use and the food level from the previous tick. When food rises soon after
 * such use, the player gets Food Poisoning and Nausea.
 */
package net.pelvimex.fracture;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;

/**
 * Tracks raw meat consumption. If a player's food level rises within 40 ticks of using a raw meat item,
 * they get food poisoning together with nausea.
 */
public final class FoodPoisonTracker {

    private FoodPoisonTracker() {}

    /**
     * Food considered to be raw meat.
     */
    private static final Set<Item> RAW_MEATS = Set.of(
            Items.BEEF,
            Items.PORKCHOP,
            Items.CHICKEN,
            Items.MUTTON,
            Items.RABBIT,
            Items.COD,
            Items.SALMON
    );

    /**
     * Food level per player as of the previous tick, compared against the current level to detect
     * eating.
     */
    private static final Map<UUID, Integer> LAST_FOOD = new HashMap<>();
    private static final Map<UUID, Long> LAST_RAW_USE = new HashMap<>();

    public static void initialize() {
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            long now = server.getTickCount();
            for (ServerPlayer player : server.getPlayerList().getPlayers()) {
                UUID id = player.getUUID();
                if (player.isUsingItem()) {
                    if (RAW_MEATS.contains(player.getUseItem().getItem())) {
                        LAST_RAW_USE.put(id, now);
                    }
                }
                int food = player.getFoodData().getFoodLevel();
                // A player seen for the first time defaults to the current level, so no rise is
                // reported on their first tick.
                int last = LAST_FOOD.getOrDefault(id, food);
                LAST_FOOD.put(id, food);
                if (food > last) {
                    Long rawAt = LAST_RAW_USE.get(id);
                    // Example: raw use last seen at tick 1000 and food rises at tick 1030, so 30 ≤
                    // 40 and poisoning applies; a rise at tick 1041 does not. Removing the
                    // timestamp stops one meal from poisoning twice.
                    if (rawAt != null && (now - rawAt) <= 40) {
                        LAST_RAW_USE.remove(id);
                        if (player.isCreative() || player.isSpectator()) continue;
                        player.addEffect(new MobEffectInstance(ModEffects.FOOD_POISONING, 200, 0, false, true));
                        player.addEffect(new MobEffectInstance(MobEffects.NAUSEA, 200, 0, false, true));
                    }
                }
            }
        });
    }
}
