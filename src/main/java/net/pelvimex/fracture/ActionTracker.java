package net.pelvimex.fracture;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.fabric.api.entity.event.v1.EntitySleepEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.player.AttackEntityCallback;
import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.phys.Vec3;

/**
 * Tracks and changes actions made by the player. Namely:
 *
 *  - HEART ATTACK, AND BREATHLESS EFFECT:
 *      Keep track of how much the player has been sprinting. If it's for too long without a break,
 *      they get Breathless effect. If the player stands still for a while and then sprints for too long,
 *      they get a heart attack.
 *
 *  - MINING FATIGUE:
 *      Counts how many blocks were mined in a short time. Then, give the player Mining Fatigue. Also include
 *      removing this effect when the player wakes up.
 *
 *  - WEAKNESS:
 *      Counts attacks, if too many in a short time, then the player gets Weakness effect.
 */
public final class ActionTracker {

    private ActionTracker() {}

    /**
     * Per-player state is keyed by UUID and entries are never removed, so a player who leaves and
     * rejoins resumes with their old counters and last position.
     */
    private static final Map<UUID, Integer> SPRINT_TICKS = new HashMap<>();
    private static final Map<UUID, Integer> STILL_TICKS = new HashMap<>();
    private static final Map<UUID, Boolean> RESTED = new HashMap<>();
    private static final Map<UUID, Integer> SPRINT_AFTER_REST = new HashMap<>();
    private static final Map<UUID, Vec3> LAST_POS = new HashMap<>();
    private static final Map<UUID, Integer> WALK_TICKS = new HashMap<>();

    private static final Map<UUID, Integer> MINE_COUNT = new HashMap<>();
    private static final Map<UUID, Long> LAST_MINE = new HashMap<>();

    private static final Map<UUID, Integer> ATTACK_COUNT = new HashMap<>();
    private static final Map<UUID, Long> LAST_ATTACK = new HashMap<>();

    public static void initialize() {
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            for (ServerPlayer player : server.getPlayerList().getPlayers()) {
                if (player.isCreative() || player.isSpectator()) continue;
                UUID id = player.getUUID();

                Vec3 pos = player.position();
                // On a player's first tracked tick the last position defaults to the current one,
                // so that tick counts as not moved.
                Vec3 last = LAST_POS.getOrDefault(id, pos);
                LAST_POS.put(id, pos);
                // Squared distance threshold 1.0E-4 means moving more than 0.01 blocks in a tick
                // counts as movement.
                boolean moved = pos.distanceToSqr(last) > 1.0E-4;
                boolean sprinting = player.isSprinting();

                if (!moved) {
                    int still = STILL_TICKS.merge(id, 1, Integer::sum);
                    // After 200 still ticks (10 seconds at 20 ticks per second) the player is
                    // marked rested until they walk or have a heart attack.
                    if (still >= 200) RESTED.put(id, true);
                } else {
                    STILL_TICKS.put(id, 0);
                }

                if (sprinting) {
                    WALK_TICKS.put(id, 0);
                    int sprint = SPRINT_TICKS.merge(id, 1, Integer::sum);
                    // Breathless fires from the 200th sprint tick on whenever the effect is not
                    // active, so sprinting on without a break gives it again once it wears off.
                    if (sprint >= 200 && !player.hasEffect(ModEffects.BREATHLESS)) {
                        player.addEffect(new MobEffectInstance(ModEffects.BREATHLESS, 300, 0, false, true));
                        SPRINT_TICKS.put(id, 0);
                    }
                    // Sprint-after-rest counts separately from the Breathless counter, so
                    // resetting that counter does not delay the heart attack.
                    if (RESTED.getOrDefault(id, false)) {
                        int sprintAfterRest = SPRINT_AFTER_REST.merge(id, 1, Integer::sum);
                        if (sprintAfterRest >= 200) {
                            triggerHeartAttack(player);
                            RESTED.put(id, false);
                            SPRINT_AFTER_REST.put(id, 0);
                        }
                    }
                } else {
                    // Any tick without sprinting resets both sprint counters, so sprint time must
                    // be continuous.
                    SPRINT_TICKS.put(id, 0);
                    SPRINT_AFTER_REST.put(id, 0);
                    if (moved) {
                        int walk = WALK_TICKS.merge(id, 1, Integer::sum);
                        // Twenty consecutive ticks of walking (one second) clear the rested flag;
                        // standing still resets that walk count.
                        if (walk >= 20) RESTED.put(id, false);
                    } else {
                        WALK_TICKS.put(id, 0);
                    }
                }
            }
        });

        PlayerBlockBreakEvents.AFTER.register((world, playerEntity, blockPos, blockState, blockEntity) -> {
            if (!(playerEntity instanceof ServerPlayer player) || player.isCreative()) return;
            UUID id = player.getUUID();
            long now = world.getServer().getTickCount();
            // The -1000 default makes the first recorded break fall outside the 60 tick window, so
            // it starts a fresh count of 1.
            long last = LAST_MINE.getOrDefault(id, -1000L);
            LAST_MINE.put(id, now);
            // A break within 60 ticks (3 seconds) of the previous one extends the streak; a longer
            // gap restarts it at 1. Example: 15 breaks each under 3 seconds apart trigger fatigue.
            int count = (now - last) <= 60 ? MINE_COUNT.merge(id, 1, Integer::sum) : 1;
            MINE_COUNT.put(id, count);
            if (count >= 15) {
                MINE_COUNT.put(id, 0);
                // Mining Fatigue II for 3600 ticks (three minutes).
                player.addEffect(new MobEffectInstance(MobEffects.MINING_FATIGUE, 20 * 60 * 3, 1, false, true));
            }
        });

        AttackEntityCallback.EVENT.register((playerEntity, world, hand, target, hitResult) -> {
            if (playerEntity instanceof ServerPlayer player && !player.isCreative()) {
                UUID id = player.getUUID();
                long now = player.level().getServer().getTickCount();
                long last = LAST_ATTACK.getOrDefault(id, -1000L);
                LAST_ATTACK.put(id, now);
                // Attacks chain when each lands within 40 ticks (2 seconds) of the last; the tenth
                // in a chain gives Weakness for 200 ticks.
                int count = (now - last) <= 40 ? ATTACK_COUNT.merge(id, 1, Integer::sum) : 1;
                ATTACK_COUNT.put(id, count);
                if (count >= 10) {
                    ATTACK_COUNT.put(id, 0);
                    player.addEffect(new MobEffectInstance(MobEffects.WEAKNESS, 200, 0, false, true));
                }
            }
            // PASS lets the attack proceed normally; this callback only observes.
            return InteractionResult.PASS;
        });

        EntitySleepEvents.STOP_SLEEPING.register((entity, sleepingPos) -> {
            if (entity instanceof ServerPlayer player) {
                // Waking from sleep clears Mining Fatigue whatever its source.
                player.removeEffect(MobEffects.MINING_FATIGUE);
            }
        });
    }

    private static void triggerHeartAttack(ServerPlayer player) {
        // Health is set to one point rather than damaged, so armor and resistance do not soften
        // it.
        player.setHealth(1.0f);
        player.addEffect(new MobEffectInstance(MobEffects.DARKNESS, 100, 0, false, false));

        player.addEffect(new MobEffectInstance(ModEffects.STUNNED, 100, 0, false, true));
    }
}
