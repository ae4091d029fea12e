// Stand-in for Minecraft: game mode, hands and slots, food, item use, attacks and sleep.
package net.minecraft.world.entity.player;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.entity.event.v1.EntitySleepEvents;
import net.fabricmc.fabric.api.event.player.AttackEntityCallback;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {

    /** What is held or worn, by hand and by equipment slot. */
    private final Map<Object, ItemStack> items = new HashMap<>();
    private final FoodData foodData = new FoodData();
    private final ItemCooldowns cooldowns = new ItemCooldowns();
    private GameType gameType = GameType.SURVIVAL;
    private ItemStack useItem = ItemStack.EMPTY;
    private BlockPos sleepingPos;

    public Player(Level level) {
        // The type is null here, so getType() gives null, where Minecraft uses the player entity
        // type.
        super(null, level);
    }

    public void setGameMode(GameType gameType) {
        this.gameType = gameType;
    }

    public boolean isCreative() {
        return gameType == GameType.CREATIVE;
    }

    public boolean isSpectator() {
        return gameType == GameType.SPECTATOR;
    }

    public ItemStack getItemInHand(InteractionHand hand) {
        return items.getOrDefault(hand, ItemStack.EMPTY);
    }

    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        items.put(hand, stack);
    }

    public ItemStack getItemBySlot(EquipmentSlot slot) {
        return items.getOrDefault(slot, ItemStack.EMPTY);
    }

    public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
        items.put(slot, stack);
    }

    public FoodData getFoodData() {
        return foodData;
    }

    public ItemCooldowns getCooldowns() {
        return cooldowns;
    }

    public void startUsingItem(InteractionHand hand) {
        useItem = getItemInHand(hand);
    }

    public void stopUsingItem() {
        useItem = ItemStack.EMPTY;
    }

    public boolean isUsingItem() {
        return !useItem.isEmpty();
    }

    public ItemStack getUseItem() {
        return useItem;
    }

    /** The attack callback may stop the attack; otherwise a living target takes one point. */
    public void attack(Entity target) {
        InteractionResult result = AttackEntityCallback.EVENT.invoker()
                .interact(this, level(), InteractionHand.MAIN_HAND, target, null);
        if (result == InteractionResult.PASS && target instanceof LivingEntity living) {
            // Always one point here, while Minecraft works the damage out from the attack damage
            // attribute, enchantments and critical hits.
            living.hurtServer((ServerLevel) level(), damageSources().playerAttack(this), 1.0F);
        }
    }

    public void startSleeping(BlockPos pos) {
        sleepingPos = pos;
    }

    public void stopSleeping() {
        EntitySleepEvents.STOP_SLEEPING.invoker().onStopSleeping(this, sleepingPos);
        sleepingPos = null;
    }

    @Override
    public void tick() {
        // Only effects and cooldowns tick here, while Minecraft also ticks food, air and movement.
        super.tick();
        cooldowns.tick();
    }
}
