/*
 * Checks food poisoning from eating, with eat following the host's order: the item is used for 32
 * ticks, use stops, and the food level rises only after a chosen delay. Raw beef poisons when the
 * rise follows at once; cooked beef, a rise 40 ticks late, or eating in creative does not.
 */
package net.pelvimex.fracture;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.GameType;
import org.junit.jupiter.api.Test;

class FoodPoisonTrackerTest extends HostTest {

    /** The host's part of eating: hold the food, use it, stop, wait, then the food level rises. */
    private void eat(ServerPlayer p, Item food, int ticksBeforeRise) {
        // Starting at food level 10 leaves room for the +3 of eat to show as a rise.
        p.getFoodData().setFoodLevel(10);
        p.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(food));
        p.startUsingItem(InteractionHand.MAIN_HAND);
        tick(32);
        p.stopUsingItem();
        tick(ticksBeforeRise);
        p.getFoodData().eat(3, 0.3F);
        tick(1);
    }

    @Test
    void rawMeatPoisons() {
        eat(player, Items.BEEF, 0);
        // 200 ticks of food poisoning and of nausea, and 2 health lost over the next 40 ticks.
        assertEquals(200, left(player, ModEffects.FOOD_POISONING));
        assertEquals(200, left(player, MobEffects.NAUSEA));
        tick(40);
        assertEquals(18.0F, player.getHealth());
    }

    @Test
    void cookedLateOrCreativeEatingDoesNot() {
        ServerPlayer late = join(GameType.SURVIVAL);
        ServerPlayer creative = join(GameType.CREATIVE);
        eat(player, Items.COOKED_BEEF, 0);
        eat(late, Items.BEEF, 40);
        eat(creative, Items.BEEF, 0);
        // Even after the switch to survival, the food level rising must not poison the player who
        // ate in creative.
        creative.setGameMode(GameType.SURVIVAL);
        creative.getFoodData().eat(3, 0.3F);
        tick(1);
        for (ServerPlayer p : new ServerPlayer[] {player, late, creative}) {
            assertTrue(p.getActiveEffects().isEmpty());
        }
    }
}
