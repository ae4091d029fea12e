/*
 * Creates the mod's medical items and registers each one as a static field, so registration runs
 * when the class is first loaded. Most are heal items, each given a stack size and the effects it
 * handles. The ankle brace is instead boot armor made from a custom material. Field order matters:
 * the repair tag and material must exist before the brace field uses them.
 */
package net.pelvimex.fracture;

import java.util.List;
import java.util.Map;
import java.util.function.Function;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.equipment.ArmorMaterial;
import net.minecraft.world.item.equipment.ArmorType;
import net.minecraft.world.item.equipment.EquipmentAssets;

/** Medical items. */
public final class ModItems {

    private ModItems() {}

    public static final Item BANDAGE = register("bandage",
            p -> new HealItem(p.stacksTo(16), List.of(ModEffects.BLEEDING)));

    public static final Item SPLINT = register("splint",
            p -> new HealItem(p.stacksTo(16), List.of(ModEffects.SPRAIN)));

    /**
     * Covers all six effects the other items split between them, but stacks only to 4.
     */
    public static final Item MEDIKIT = register("medikit",
            p -> new HealItem(p.stacksTo(4), List.of(ModEffects.BLEEDING, ModEffects.SPRAIN,
                    ModEffects.FRACTURE, ModEffects.FOOD_POISONING, ModEffects.BREATHLESS, ModEffects.CONCUSSION)));

    private static final TagKey<Item> BRACE_REPAIR =
            TagKey.create(Registries.ITEM, Fracture.id("brace_repair"));

    /**
     * Durability 8, zero defense on boots, enchantability 1, and no toughness or knockback
     * resistance, so the brace adds no armor points.
     */
    private static final ArmorMaterial BRACE_MATERIAL = new ArmorMaterial(8,
            Map.of(ArmorType.BOOTS, 0), 1, SoundEvents.ARMOR_EQUIP_LEATHER, 0.0F, 0.0F,
            BRACE_REPAIR, ResourceKey.create(EquipmentAssets.ROOT_ID, Fracture.id("ankle_brace")));

    public static final Item ANKLE_BRACE = register("ankle_brace",
            p -> new Item(p.humanoidArmor(BRACE_MATERIAL, ArmorType.BOOTS).stacksTo(1)));

    public static final Item OXYGEN_MASK = register("oxygen_mask",
            p -> new HealItem(p.stacksTo(16), List.of(ModEffects.BREATHLESS)));

    public static final Item DIGESTIVE_MEDICINE = register("digestive_medicine",
            p -> new HealItem(p.stacksTo(16), List.of(ModEffects.FOOD_POISONING)));

    /**
     * The factory gets fresh properties that already carry the item key, so the item is built
     * knowing its own id.
     */
    private static Item register(String name, Function<Item.Properties, Item> factory) {
        ResourceKey<Item> key = ResourceKey.create(Registries.ITEM, Fracture.id(name));
        return Registry.register(BuiltInRegistries.ITEM, key, factory.apply(new Item.Properties().setId(key)));
    }

    /** Force class-loading so all items register during common init. */
    public static void initialize() {}
}
