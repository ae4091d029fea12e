package net.pelvimex.fracture;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.entity.monster.Monster;

/**
 * Hallucination effects while concussed. At random (while concussion effect lasts), a zombie or skeleton
 * spawns some distance away from the player. It is given heavy weakness so its attacks do no harm. If it takes
 * damage, the mob vanishes. If the player ignores the mob, the mob vanishes at the end of its lifetime
 * (15 seconds).
 */
public final class HallucinationManager {

    private HallucinationManager() {}

    /** How long a hallucinated mob can live before fading out. */
    private static final int LIFETIME_SECONDS = 15;

    /**
     * Chance (0.0 to 1.0) that a hallucination will spawn near {@code player} while they are concussed.
     */
    private static final float SPAWN_CHANCE_PER_SECOND = 0.08f;

    /** Currently active hallucinations by UUID. */
    private static final Map<UUID, Entity> ACTIVE = new HashMap<>();
    /** Remaining lifetime in seconds of each active hallucination. */
    private static final Map<UUID, Integer> LIFE = new HashMap<>();

    /**
     * Should be called once per second per player (or so) by the tick loop. Decides whether to spawn a hallucination
     * while the player is concussed.
     */
    public static void maybeSpawn(ServerPlayer player) {
        if (!player.hasEffect(ModEffects.CONCUSSION)) return;
        // The cap of 2 counts hallucinations across all players, not per player.
        if (ACTIVE.size() >= 2) return;
        if (player.getRandom().nextFloat() >= SPAWN_CHANCE_PER_SECOND) return;

        ServerLevel level = player.level();
        for (int attempt = 0; attempt < 8; attempt++) {
            double angle = player.getRandom().nextDouble() * Math.PI * 2;
            // Offsets are 7 to 13 blocks away; the int cast truncates toward zero, so actual
            // distance can be slightly less.
            double dist = 7.0 + player.getRandom().nextDouble() * 6.0;
            BlockPos base = player.blockPosition().offset(
                    (int) (Math.cos(angle) * dist),
                    0,
                    (int) (Math.sin(angle) * dist));
            BlockPos spot = findStandableSpot(level, base);
            if (spot == null) continue;

            boolean skeleton = player.getRandom().nextFloat() < 0.4f;
            Monster monster = skeleton
                    ? EntityTypes.SKELETON.create(level, EntitySpawnReason.TRIGGERED)
                    : EntityTypes.ZOMBIE.create(level, EntitySpawnReason.TRIGGERED);
            // A failed creation abandons this spawn entirely instead of trying the remaining
            // attempts.
            if (monster == null) return;

            monster.setPos(spot.getX() + 0.5, spot.getY(), spot.getZ() + 0.5);
            // Weakness amplifier 50 reduces melee damage to nothing; the ambient, hidden-particle
            // flags keep it unnoticed.
            monster.addEffect(new MobEffectInstance(MobEffects.WEAKNESS, 400, 50, true, false));
            level.addFreshEntity(monster);
            ACTIVE.put(monster.getUUID(), monster);
            LIFE.put(monster.getUUID(), LIFETIME_SECONDS);
            return;
        }
    }

    /** Called once per second by the tick loop to age hallucinations and despawn expired ones. */
    public static void tickLifetimes() {
        // LIFE and ACTIVE hold the same keys, so an empty ACTIVE means nothing to age.
        if (ACTIVE.isEmpty()) return;
        Iterator<Map.Entry<UUID, Integer>> it = LIFE.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<UUID, Integer> e = it.next();
            // Lifetime starts at 15, so a mob vanishes on the 15th once-per-second call.
            int remain = e.getValue() - 1;
            if (remain <= 0) {
                Entity entity = ACTIVE.remove(e.getKey());
                if (entity != null) vanish(entity);
                it.remove();
            } else {
                e.setValue(remain);
            }
        }
    }

    /** Returns true if the given entity is currently a tracked, active hallucination. */
    public static boolean isHallucination(Entity entity) {
        return ACTIVE.containsKey(entity.getUUID());
    }

    /** Stops tracking {@code entity} and despawns it. Called when a hallucination takes damage. */
    public static void onHallucinationHit(Entity entity) {
        ACTIVE.remove(entity.getUUID());
        LIFE.remove(entity.getUUID());
        vanish(entity);
    }

    private static void vanish(Entity entity) {
        if (entity.level() instanceof ServerLevel level) {
            level.sendParticles(ParticleTypes.POOF,
                    entity.getX(), entity.getY() + 1.0, entity.getZ(),
                    12, 0.3, 0.5, 0.3, 0.02);
        }
        // discard removes the entity without a death, so no drops or experience.
        entity.discard();
    }

    private static BlockPos findStandableSpot(ServerLevel level, BlockPos base) {
        // Searches from 3 above to 3 below, returning the highest spot with two air blocks over a
        // non-air floor.
        for (int dy = 3; dy >= -3; dy--) {
            BlockPos feet = base.above(dy);
            if (level.getBlockState(feet).isAir()
                    && level.getBlockState(feet.above()).isAir()
                    && !level.getBlockState(feet.below()).isAir()) {
                return feet;
            }
        }
        return null;
    }
}
