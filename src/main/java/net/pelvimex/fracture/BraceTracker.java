package net.pelvimex.fracture;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EquipmentSlot;

/**
 * Class in charge of tracking player's equipment. If the player is wearing Ankle Brace, their fracture is
 * replaced by the braced variant, which doesn't slow them down. If the player takes it off, the fracture comes
 * back with its full effect for the remaining duration.
 */
public final class BraceTracker {

    private BraceTracker() {}

    public static void initialize() {
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            for (ServerPlayer player : server.getPlayerList().getPlayers()) {
                boolean wearing = player.getItemBySlot(EquipmentSlot.FEET).is(ModItems.ANKLE_BRACE);
                // Swaps run every tick; the remaining duration is carried over so wearing or
                // removing the brace never extends or shortens the fracture.
                if (wearing && player.hasEffect(ModEffects.FRACTURE)) {
                    int remain = player.getEffect(ModEffects.FRACTURE).getDuration();
                    player.removeEffect(ModEffects.FRACTURE);
                    // Amplifier is always reset to 0 on the swap, in either direction.
                    player.addEffect(new MobEffectInstance(ModEffects.FRACTURE_BRACED, remain, 0, false, true));
                } else if (!wearing && player.hasEffect(ModEffects.FRACTURE_BRACED)) {
                    int remain = player.getEffect(ModEffects.FRACTURE_BRACED).getDuration();
                    player.removeEffect(ModEffects.FRACTURE_BRACED);
                    player.addEffect(new MobEffectInstance(ModEffects.FRACTURE, remain, 0, false, true));
                }
            }
        });
    }
}
