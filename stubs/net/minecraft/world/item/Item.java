// Stand-in for Minecraft.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.equipment.ArmorMaterial;
import net.minecraft.world.item.equipment.ArmorType;
import net.minecraft.world.level.Level;

public class Item {

    /**
     * Accepts properties with no id, unlike Minecraft, which throws when no item id is set.
     */
    public Item(Properties properties) {
    }

    public InteractionResult use(Level level, Player player, InteractionHand hand) {
        return InteractionResult.PASS;
    }

    /** Id, stack size and armour settings, which the stand-in host does not use. */
    public static class Properties {

        public Properties setId(ResourceKey<Item> key) {
            return this;
        }

        public Properties stacksTo(int maxStackSize) {
            return this;
        }

        public Properties humanoidArmor(ArmorMaterial material, ArmorType type) {
            return this;
        }
    }
}
