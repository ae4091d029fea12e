/*
 * Checks the effects the mod gives for what a player does over time, ticking the server one step
 * at a time. act moves the player along x and sets sprinting, and mine breaks fresh blocks after
 * fixed waits. Each test reads remaining effect ticks and speed share through HostTest's left and
 * speed, and creative players stand for the case that must stay unaffected.
 */
package net.pelvimex.fracture;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.GameType;
import org.junit.jupiter.api.Test;

/** Sprinting, resting, mining and fighting. */
class ActionTrackerTest extends HostTest {

    /**
     * X coordinate of the next block to break; it only rises, so no block is broken twice, and
     * JUnit's new instance for each test starts it at zero.
     */
    private int dug;

    /** Ticks with the player moving 0.2 blocks a tick or standing still, sprinting or not. */
    private void act(ServerPlayer p, int ticks, boolean moving, boolean sprinting) {
        for (int i = 0; i < ticks; i++) {
            // Moving before the tick lets that tick see 0.2 blocks of travel; sprinting is set
            // anew on every tick.
            if (moving) p.setPos(p.getX() + 0.2, p.getY(), p.getZ());
            p.setSprinting(sprinting);
            tick(1);
        }
    }

    /** Breaks a new stone block after each wait. */
    private void mine(ServerPlayer p, int blocks, int waitTicks) {
        for (int i = 0; i < blocks; i++) {
            // The wait comes before each break, so even the first block follows waitTicks idle
            // ticks.
            tick(waitTicks);
            p.gameMode.destroyBlock(new BlockPos(dug++, -1, 0));
        }
    }

    @Test
    void sprintingWithoutABreakMakesBreathless() {
        // 199 sprint ticks, one tick without sprinting, then 199 more: the pause restarts the
        // count, so 398 sprint ticks give nothing.
        act(player, 199, true, true);
        act(player, 1, true, false);
        act(player, 199, true, true);
        assertFalse(player.hasEffect(ModEffects.BREATHLESS));
        // The 200th straight sprint tick brings breathlessness for 300 ticks at 0.75 of normal
        // speed.
        act(player, 1, true, true);
        assertEquals(300, left(player, ModEffects.BREATHLESS));
        assertEquals(0.75, speed(player), 1e-9);
        // Still 300 after 300 more sprint ticks, so sprinting on keeps renewing the effect to
        // full.
        act(player, 300, true, true);
        assertEquals(300, left(player, ModEffects.BREATHLESS));
    }

    @Test
    void sprintingAfterRestGivesAHeartAttackUnlessWalkedFirst() {
        // 200 still ticks then 200 sprint ticks leave 1 health, 100 ticks of darkness and of stun,
        // and zero speed.
        act(player, 200, false, false);
        act(player, 200, true, true);
        assertEquals(1.0F, player.getHealth());
        assertEquals(100, left(player, MobEffects.DARKNESS));
        assertEquals(100, left(player, ModEffects.STUNNED));
        assertEquals(0.0, speed(player), 1e-9);

        ServerPlayer walker = join(GameType.SURVIVAL);
        act(walker, 200, false, false);
        // Twenty walking ticks between the rest and the sprint spare the second player.
        act(walker, 20, true, false);
        act(walker, 200, true, true);
        assertEquals(20.0F, walker.getHealth());
        assertFalse(walker.hasEffect(ModEffects.STUNNED));
    }

    @Test
    void quickMiningTiresUntilSleep() {
        // Fourteen blocks 60 ticks apart give nothing; the fifteenth gives mining fatigue for 3600
        // ticks at amplifier 1, which a start and stop of sleep clears.
        mine(player, 14, 60);
        assertFalse(player.hasEffect(MobEffects.MINING_FATIGUE));
        mine(player, 1, 60);
        assertEquals(3600, left(player, MobEffects.MINING_FATIGUE));
        assertEquals(1, player.getEffect(MobEffects.MINING_FATIGUE).getAmplifier());
        player.startSleeping(player.blockPosition());
        player.stopSleeping();
        assertFalse(player.hasEffect(MobEffects.MINING_FATIGUE));

        ServerPlayer slow = join(GameType.SURVIVAL);
        mine(slow, 14, 60);
        // The 61-tick waits add nothing to the 14 earlier quick blocks, so 60 ticks is the longest
        // gap that counts; creative, breaking 15 blocks one tick apart, stays free too.
        mine(slow, 14, 61);
        ServerPlayer creative = join(GameType.CREATIVE);
        mine(creative, 15, 1);
        assertFalse(slow.hasEffect(MobEffects.MINING_FATIGUE) || creative.hasEffect(MobEffects.MINING_FATIGUE));
    }

    @Test
    void manyQuickAttacksWeaken() {
        Monster target = EntityTypes.ZOMBIE.create(level, EntitySpawnReason.TRIGGERED);
        ServerPlayer creative = join(GameType.CREATIVE);
        // Ten attacks 40 ticks apart, with no weakness before any of them; the tenth gives 200
        // ticks of it, while the creative player's hits on the same zombie give none.
        for (int i = 0; i < 10; i++) {
            assertFalse(player.hasEffect(MobEffects.WEAKNESS));
            tick(40);
            player.attack(target);
            creative.attack(target);
        }
        assertEquals(200, left(player, MobEffects.WEAKNESS));
        assertFalse(creative.hasEffect(MobEffects.WEAKNESS));
    }
}
