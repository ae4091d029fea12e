package net.pelvimex.fracture;

import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * Generic item that cures one or more status effects when used. If the player doesn't have
 * any of the effects the item cures, the item cannot be used. Items are consumed on use
 * (unless the player is in Creative mode).
 */
public class HealItem extends Item {

    private final List<Holder<MobEffect>> cures;

    public HealItem(Item.Properties properties, List<Holder<MobEffect>> cures) {
        super(properties);
        this.cures = cures;
    }

    @Override
    public InteractionResult use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);

        // Returning PASS when nothing can be cured keeps the item from being consumed or put on
        // cooldown.
        boolean hasAny = cures.stream().anyMatch(player::hasEffect);
        if (!hasAny) {
            return InteractionResult.PASS;
        }

        // Effects, stack and cooldown are changed only on the server; the client still reports
        // SUCCESS for the use animation.
        if (!level.isClientSide()) {
            for (Holder<MobEffect> effect : cures) {
                player.removeEffect(effect);
            }
            // A 20 tick (one second) cooldown prevents using several items in a row.
            player.getCooldowns().addCooldown(stack, 20);
            if (!player.isCreative()) {
                stack.shrink(1);
            }
        }
        return InteractionResult.SUCCESS;
    }
}
