/*
 * Checks the hallucinated zombies and skeletons that concussion brings. hallucinations scans every
 * entity in the level for monsters that HallucinationManager marks, and the tests tick the server
 * and check how many there are, where they stand and when they go. The cap of two is static and
 * shared between tests, so the after-each hook removes every leftover.
 */
package net.pelvimex.fracture;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.entity.monster.Monster;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** The cap of two is static, so each test makes the hallucinations it left vanish. */
class HallucinationManagerTest extends HostTest {

    @AfterEach
    void vanishAll() {
        // onHallucinationHit removes the mob and drops its mark, as the hit test shows, so the
        // next test starts with none counted.
        hallucinations().forEach(HallucinationManager::onHallucinationHit);
    }

    private List<Monster> hallucinations() {
        return level.getAllEntities().stream().filter(e -> e instanceof Monster).map(e -> (Monster) e)
                .filter(HallucinationManager::isHallucination).toList();
    }

    private Monster awaitOne() {
        // Waits in one-second steps for up to 400 seconds and returns null if none came, so
        // callers check the result.
        for (int second = 0; second < 400 && hallucinations().isEmpty(); second++) tick(20);
        return hallucinations().isEmpty() ? null : hallucinations().get(0);
    }

    @Test
    void concussedPlayersSeeHarmlessMobsNearby() {
        player.setPos(0.5, 0.0, 0.5);
        // 200 seconds without concussion must bring none.
        tick(20 * 200);
        assertTrue(hallucinations().isEmpty());

        // 700 seconds of concussion outlast the 600-second loop, so the effect holds throughout.
        player.addEffect(new MobEffectInstance(ModEffects.CONCUSSION, 20 * 700, 0));
        Set<Monster> seen = new HashSet<>();
        for (int t = 0; t < 20 * 600; t++) {
            tick(1);
            // Checked every tick: never more than two at once, yet more than two distinct mobs
            // over the run, so they come and go.
            assertTrue(hallucinations().size() <= 2);
            seen.addAll(hallucinations());
        }
        assertTrue(seen.size() > 2, "seen " + seen.size());
        for (Monster m : seen) {
            assertTrue(m.getType() == EntityTypes.ZOMBIE || m.getType() == EntityTypes.SKELETON);
            double distance = Math.hypot(m.getX() - 0.5, m.getZ() - 0.5);
            // Horizontal distance from the player at (0.5, 0.5): at most 13 and at least 7 minus
            // √2, about 5.59, which allows one block diagonal of slack.
            assertTrue(distance >= 7.0 - Math.sqrt(2) && distance <= 13.0, "distance " + distance);
            // Each stands at y 0 on a block that is not air and has Weakness at amplifier 50.
            assertEquals(0.0, m.getY());
            assertFalse(level.getBlockState(m.blockPosition().below()).isAir());
            assertEquals(50, m.getEffect(MobEffects.WEAKNESS).getAmplifier());
        }
    }

    @Test
    void hallucinationsVanishWhenHitOrAfterFifteenSeconds() {
        player.addEffect(new MobEffectInstance(ModEffects.CONCUSSION, 20 * 700, 0));
        Monster hit = awaitOne();
        assertNotNull(hit);
        // An attack removes it at once, and it no longer counts as a hallucination.
        player.attack(hit);
        assertTrue(hit.isRemoved());
        assertFalse(HallucinationManager.isHallucination(hit));

        Monster ignored = awaitOne();
        assertNotNull(ignored);
        // Losing the concussion does not remove the existing mob; it appeared at most 20 ticks
        // before awaitOne returned, is still there 280 ticks later and is gone 20 ticks after
        // that, about 15 seconds of life.
        player.removeEffect(ModEffects.CONCUSSION);
        tick(20 * 14);
        assertFalse(ignored.isRemoved());
        tick(20);
        assertTrue(ignored.isRemoved());
    }

    @Test
    void noneAppearsWithoutFloorNearby() {
        // Raised to y 10, the player sees no hallucination in 200 seconds, since none appears
        // without a floor nearby.
        player.setPos(0.5, 10.0, 0.5);
        player.addEffect(new MobEffectInstance(ModEffects.CONCUSSION, 20 * 700, 0));
        tick(20 * 200);
        assertTrue(hallucinations().isEmpty());
    }
}
