/*
 * Checks the mod's healing items and the ankle brace on survival and creative players. use puts a
 * stack in the main hand and uses it through the game-mode handler, so the caller sees the count
 * change on that same stack. A use that cures something returns SUCCESS and takes one item in
 * survival; with nothing to cure, or within 20 ticks of the last use, it returns PASS and takes
 * nothing.
 */
package net.pelvimex.fracture;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import org.junit.jupiter.api.Test;

/** The healing items, and the ankle brace. */
class MedicalItemTest extends HostTest {

    /**
     * All eight mod effects; each cure case gives a new player every one of them.
     */
    private static final List<Holder<MobEffect>> ALL = List.of(ModEffects.BLEEDING, ModEffects.SPRAIN,
            ModEffects.FRACTURE, ModEffects.BREATHLESS, ModEffects.STUNNED, ModEffects.FRACTURE_BRACED,
            ModEffects.CONCUSSION, ModEffects.FOOD_POISONING);

    private InteractionResult use(ServerPlayer p, ItemStack stack) {
        p.setItemInHand(InteractionHand.MAIN_HAND, stack);
        return p.gameMode.useItem(p, level, stack, InteractionHand.MAIN_HAND);
    }

    @Test
    void eachItemCuresItsEffectsOnly() {
        // Map.of has no fixed iteration order, which does not matter here since each entry gets
        // its own new player.
        Map<Item, List<Holder<MobEffect>>> cures = Map.of(
                ModItems.BANDAGE, List.of(ModEffects.BLEEDING),
                ModItems.SPLINT, List.of(ModEffects.SPRAIN),
                ModItems.OXYGEN_MASK, List.of(ModEffects.BREATHLESS),
                ModItems.DIGESTIVE_MEDICINE, List.of(ModEffects.FOOD_POISONING),
                ModItems.MEDIKIT, List.of(ModEffects.BLEEDING, ModEffects.SPRAIN, ModEffects.FRACTURE,
                        ModEffects.FOOD_POISONING, ModEffects.BREATHLESS, ModEffects.CONCUSSION));
        cures.forEach((item, cured) -> {
            ServerPlayer p = join(GameType.SURVIVAL);
            ALL.forEach(effect -> p.addEffect(new MobEffectInstance(effect, 600, 0)));
            // A stack of two, so a count of 1 after the use shows that exactly one item was taken.
            ItemStack stack = new ItemStack(item, 2);
            assertEquals(InteractionResult.SUCCESS, use(p, stack));
            assertEquals(1, stack.getCount());
            // Each effect must be gone exactly when it is on the cure list; the medikit, for one,
            // leaves stunned and braced fracture in place.
            ALL.forEach(effect -> assertEquals(!cured.contains(effect), p.hasEffect(effect)));
        });
    }

    @Test
    void usesTakeOneItemAndCoolDownAndNeedSomethingToCure() {
        ItemStack bandages = new ItemStack(ModItems.BANDAGE, 3);
        assertEquals(InteractionResult.PASS, use(player, bandages));
        assertEquals(3, bandages.getCount());
        player.addEffect(new MobEffectInstance(ModEffects.BLEEDING, 600, 0));
        assertEquals(InteractionResult.SUCCESS, use(player, bandages));
        assertEquals(2, bandages.getCount());
        player.addEffect(new MobEffectInstance(ModEffects.BLEEDING, 600, 0));
        // Nineteen ticks after the last use the bandage is refused and bleeding stays; one more
        // tick, 20 in all, and it works.
        tick(19);
        assertEquals(InteractionResult.PASS, use(player, bandages));
        assertTrue(player.hasEffect(ModEffects.BLEEDING));
        tick(1);
        assertEquals(InteractionResult.SUCCESS, use(player, bandages));
        assertEquals(1, bandages.getCount());

        ServerPlayer creative = join(GameType.CREATIVE);
        creative.addEffect(new MobEffectInstance(ModEffects.BLEEDING, 600, 0));
        // The creative player cures bleeding with the last bandage, yet the count stays at 1.
        assertEquals(InteractionResult.SUCCESS, use(creative, bandages));
        assertEquals(1, bandages.getCount());
        assertFalse(creative.hasEffect(ModEffects.BLEEDING));
    }

    @Test
    void ankleBraceSwapsTheFractureKeepingItsTime() {
        player.addEffect(new MobEffectInstance(ModEffects.FRACTURE, 12000, 0));
        ServerPlayer unhurt = join(GameType.SURVIVAL);
        for (ServerPlayer p : new ServerPlayer[] {player, unhurt}) {
            p.setItemSlot(EquipmentSlot.FEET, new ItemStack(ModItems.ANKLE_BRACE));
        }
        // One tick with the brace trades the 12000-tick fracture for a braced one at 11999 with
        // normal speed; the brace gives the unhurt player nothing.
        tick(1);
        assertFalse(player.hasEffect(ModEffects.FRACTURE));
        assertEquals(11999, left(player, ModEffects.FRACTURE_BRACED));
        assertEquals(1.0, speed(player), 1e-9);
        assertTrue(unhurt.getActiveEffects().isEmpty());

        player.setItemSlot(EquipmentSlot.FEET, ItemStack.EMPTY);
        // Taking the brace off turns the effect back into a fracture with 11998 left, so each swap
        // keeps the remaining time, and speed falls to 0.25 again.
        tick(1);
        assertFalse(player.hasEffect(ModEffects.FRACTURE_BRACED));
        assertEquals(11998, left(player, ModEffects.FRACTURE));
        assertEquals(0.25, speed(player), 1e-9);
    }
}
