// Stand-in for Minecraft: one level, its players, and the tick loop.
package net.minecraft.server;

import java.util.List;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class MinecraftServer {

    private final ServerLevel overworld = new ServerLevel(this);
    private final PlayerList playerList = new PlayerList();
    private int tickCount;

    public ServerLevel overworld() {
        return overworld;
    }

    public PlayerList getPlayerList() {
        return playerList;
    }

    public int getTickCount() {
        return tickCount;
    }

    /** One tick: every living entity ticks its effects (a player its cooldowns too), then the end-tick event. */
    public void tickServer() {
        tickCount++;
        for (Entity entity : List.copyOf(overworld.getAllEntities())) {
            // Only living entities tick here; Minecraft ticks every entity.
            if (entity instanceof LivingEntity living && !living.isRemoved()) living.tick();
        }
        ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this);
    }
}
