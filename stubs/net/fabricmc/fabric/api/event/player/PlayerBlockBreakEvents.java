// Stand-in for Fabric API.
package net.fabricmc.fabric.api.event.player;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public final class PlayerBlockBreakEvents {

    public static final Event<After> AFTER = new Event<>(listeners -> (world, player, pos, state, blockEntity) ->
            listeners.forEach(l -> l.afterBlockBreak(world, player, pos, state, blockEntity)));

    public interface After {
        /**
         * The block entity is an Object here; Fabric's parameter is a nullable BlockEntity.
         */
        void afterBlockBreak(Level world, Player player, BlockPos pos, BlockState state, Object blockEntity);
    }
}
