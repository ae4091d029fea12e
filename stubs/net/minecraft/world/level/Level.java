// Stand-in for Minecraft: the stand-in runs the server side alone.
package net.minecraft.world.level;

import net.minecraft.server.MinecraftServer;

public abstract class Level {

    public boolean isClientSide() {
        return false;
    }

    public abstract MinecraftServer getServer();
}
