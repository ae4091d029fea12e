package net.pelvimex.fracture;

import net.minecraft.core.Holder;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.GameType;

/**
 * Starts the mod once, as the host does, and gives each test a new stand-in server with one survival
 * player. The Fabric events are static, so a second start would register every listener twice.
 */
abstract class HostTest {

    /**
     * Guarded by the class lock, so test classes running in parallel start the mod only once.
     */
    private static boolean started;

    final MinecraftServer server = new MinecraftServer();
    /**
     * Must be set before player, because join in the constructor uses the level.
     */
    final ServerLevel level = server.overworld();
    final ServerPlayer player;

    HostTest() {
        synchronized (HostTest.class) {
            if (!started) new Fracture().onInitialize();
            started = true;
        }
        player = join(GameType.SURVIVAL);
    }

    ServerPlayer join(GameType gameType) {
        ServerPlayer joined = new ServerPlayer(level);
        joined.setGameMode(gameType);
        server.getPlayerList().placeNewPlayer(joined);
        return joined;
    }

    void tick(int ticks) {
        for (int i = 0; i < ticks; i++) server.tickServer();
    }

    /** Remaining ticks of the effect, 0 without it. */
    static int left(ServerPlayer p, Holder<MobEffect> effect) {
        // getEffect is only called after hasEffect, so a missing effect gives 0.
        return p.hasEffect(effect) ? p.getEffect(effect).getDuration() : 0;
    }

    /** Movement speed as a share of the default. */
    static double speed(ServerPlayer p) {
        // For example, 0.25 means a quarter of the default speed.
        return p.getAttributeValue(Attributes.MOVEMENT_SPEED) / Attributes.MOVEMENT_SPEED.defaultValue();
    }
}
