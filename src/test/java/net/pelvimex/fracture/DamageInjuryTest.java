/*
 * Checks the injuries that follow damage to a player, dealt through hurtServer or by invoking the
 * after-damage event directly. Falls give a sprain or a fracture by size, living attackers cause
 * random bleeding, drowning gives nausea and arrows near the eyes give a concussion. Blocked hits
 * and creative or spectator players get no effects.
 */
package net.pelvimex.fracture;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.GameType;
import org.junit.jupiter.api.Test;

/** Injuries that the damage handler gives: falls, bleeding, drowning, concussion. */
class DamageInjuryTest extends HostTest {

    /**
     * Runs after HostTest's constructor, since Java sets up superclass state first, so player is
     * already assigned here.
     */
    private final DamageSources sources = player.damageSources();

    @Test
    void fallsSprainOrBreakTheLegUnlessSpared() {
        // A fall of 5 sprains, for 6000 ticks at 0.45 of normal speed; below, a fall of 6 breaks
        // the leg instead, for 12000 ticks at 0.25, with no sprain added.
        player.hurtServer(level, sources.fall(), 5.0F);
        assertEquals(6000, left(player, ModEffects.SPRAIN));
        assertEquals(0.45, speed(player), 1e-9);

        ServerPlayer hard = join(GameType.SURVIVAL);
        hard.hurtServer(level, sources.fall(), 6.0F);
        assertEquals(12000, left(hard, ModEffects.FRACTURE));
        assertFalse(hard.hasEffect(ModEffects.SPRAIN));
        assertEquals(0.25, speed(hard), 1e-9);
        // A later 5-damage fall on the broken leg, followed by removing any sprain, leaves the
        // fracture's 0.25 speed in place.
        hard.hurtServer(level, sources.fall(), 5.0F);
        hard.removeEffect(ModEffects.SPRAIN);
        assertEquals(0.25, speed(hard), 1e-9);

        ServerPlayer blocked = join(GameType.SURVIVAL);
        // Calls the listeners directly with blocked set; a blocked 6-damage fall must add nothing.
        ServerLivingEntityEvents.AFTER_DAMAGE.invoker().afterDamage(blocked, sources.fall(), 6.0F, 6.0F, true);
        assertTrue(blocked.getActiveEffects().isEmpty());
        for (GameType spared : new GameType[] {GameType.CREATIVE, GameType.SPECTATOR}) {
            ServerPlayer p = join(spared);
            p.hurtServer(level, sources.fall(), 6.0F);
            assertTrue(p.getActiveEffects().isEmpty());
        }
    }

    @Test
    void livingAttackersMakeHalfTheHitsBleedAndBleedingHurts() {
        Monster zombie = EntityTypes.ZOMBIE.create(level, EntitySpawnReason.TRIGGERED);
        int bled = 0;
        // Clearing bleeding before each hit means a fresh 300 comes from that hit; about half of
        // 400 hits should bleed, and 140 to 260 leaves room for chance.
        for (int i = 0; i < 400; i++) {
            player.removeEffect(ModEffects.BLEEDING);
            player.hurtServer(level, sources.mobAttack(zombie), 2.0F);
            if (left(player, ModEffects.BLEEDING) == 300) bled++;
        }
        assertTrue(bled > 140 && bled < 260, "bled " + bled + " of 400");
        player.removeEffect(ModEffects.BLEEDING);
        // The test expects fifty rounds of a 1.5-damage zombie hit followed by a 5-damage generic
        // hit to end without bleeding.
        for (int i = 0; i < 50; i++) {
            player.hurtServer(level, sources.mobAttack(zombie), 1.5F);
            player.hurtServer(level, sources.generic(), 5.0F);
        }
        assertFalse(player.hasEffect(ModEffects.BLEEDING));

        ServerPlayer creative = join(GameType.CREATIVE);
        player.setHealth(20.0F);
        for (ServerPlayer p : new ServerPlayer[] {player, creative}) {
            p.addEffect(new MobEffectInstance(ModEffects.BLEEDING, 300, 0));
        }
        // Bleeding costs 2 health over 40 ticks, 20 down to 18; the creative player loses none,
        // though its effect still counts down from 300 to 260.
        tick(40);
        assertEquals(18.0F, player.getHealth());
        assertEquals(20.0F, creative.getHealth());
        assertEquals(260, left(creative, ModEffects.BLEEDING));
    }

    @Test
    void drowningGivesNausea() {
        player.hurtServer(level, sources.drown(), 2.0F);
        assertEquals(160, left(player, MobEffects.NAUSEA));
    }

    @Test
    void arrowsAtHeadHeightConcuss() {
        Entity arrow = EntityTypes.ARROW.create(level, EntitySpawnReason.TRIGGERED);
        // An arrow 0.35 below eye height counts as a head hit and gives 600 ticks of concussion,
        // 160 of darkness and 300 of nausea; one at foot height adds nothing.
        arrow.setPos(0.0, player.getEyeY() - 0.35, 0.0);
        player.hurtServer(level, sources.arrow(arrow, null), 3.0F);
        assertEquals(600, left(player, ModEffects.CONCUSSION));
        assertEquals(160, left(player, MobEffects.DARKNESS));
        assertEquals(300, left(player, MobEffects.NAUSEA));

        ServerPlayer low = join(GameType.SURVIVAL);
        arrow.setPos(0.0, low.getY(), 0.0);
        low.hurtServer(level, sources.arrow(arrow, null), 3.0F);
        assertTrue(low.getActiveEffects().isEmpty());
    }
}
