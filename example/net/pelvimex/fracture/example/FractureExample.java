/*
 * Boots the mod the way Fabric Loader would: it reads the first class name under "main" in
 * fabric.mod.json, builds that class through its no-argument constructor and calls onInitialize
 * before any server exists. It then places one player on a new server and plays four scenes in
 * order: a fall, the ankle brace put on, the brace taken off, and a medikit used. After each
 * scene, step runs twenty server ticks and prints the player's active effects and raw movement
 * speed, so the printed tick count grows by twenty each time.
 */
package net.pelvimex.fracture.example;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.fabricmc.api.ModInitializer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.pelvimex.fracture.ModItems;

/**
 * Starts the mod as Fabric Loader does, then plays the host's part for one player on the stand-in
 * server: a bad fall, the ankle brace on, the brace off and a medikit.
 */
public final class FractureExample {

    private FractureExample() {}

    public static void main(String[] args) throws Exception {
        String entrypoint;
        try (InputStream in = FractureExample.class.getResourceAsStream("/fabric.mod.json")) {
            // Captures the first quoted string in the "main" array, with any whitespace around the
            // colon and bracket; for "main": ["net.pelvimex.fracture.Fracture"], group 1 is that
            // class name.
            Matcher main = Pattern.compile("\"main\"\\s*:\\s*\\[\\s*\"([^\"]+)\"")
                    .matcher(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            // group(1) needs this find to have matched; a file without such an entry makes group
            // throw IllegalStateException.
            main.find();
            entrypoint = main.group(1);
        }
        ((ModInitializer) Class.forName(entrypoint).getDeclaredConstructor().newInstance()).onInitialize();

        MinecraftServer server = new MinecraftServer();
        ServerPlayer player = new ServerPlayer(server.overworld());
        server.getPlayerList().placeNewPlayer(player);

        // The brace scenes below only change something if this fall left the fracture effect,
        // which DamageInjuryTest expects from a fall of 6.
        player.hurtServer(server.overworld(), player.damageSources().fall(), 7.0F);
        step(server, player, "Fall of 7 damage");

        player.setItemSlot(EquipmentSlot.FEET, new ItemStack(ModItems.ANKLE_BRACE));
        step(server, player, "Ankle brace on");

        player.setItemSlot(EquipmentSlot.FEET, ItemStack.EMPTY);
        step(server, player, "Ankle brace off");

        ItemStack medikit = new ItemStack(ModItems.MEDIKIT);
        player.setItemInHand(InteractionHand.MAIN_HAND, medikit);
        // The hand holds a stack of one, so a use that takes an item prints zero left;
        // MedicalItemTest shows that a creative use takes none.
        System.out.println("Medikit used: " + player.gameMode.useItem(player, server.overworld(), medikit,
                InteractionHand.MAIN_HAND) + ", medikits left: " + medikit.getCount());
        step(server, player, "After the medikit");
    }

    /** Runs one second of server ticks, then prints the player's effects and movement speed. */
    private static void step(MinecraftServer server, ServerPlayer player, String title) {
        // Twenty ticks is one second at Minecraft's standard rate of twenty ticks a second.
        for (int i = 0; i < 20; i++) server.tickServer();
        System.out.println(title + " (tick " + server.getTickCount() + "):");
        System.out.println("  effects: " + player.getActiveEffects().stream()
                .map(effect -> effect.getEffect().key().location() + " " + effect.getDuration() + " ticks left").toList());
        System.out.printf("  movement speed %.4f%n", player.getAttributeValue(Attributes.MOVEMENT_SPEED));
    }
}
