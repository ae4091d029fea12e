// Stand-in for Minecraft: the raw meats, and one cooked food for the host's part.
package net.minecraft.world.item;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public final class Items {

    public static final Item BEEF = register("beef");
    public static final Item PORKCHOP = register("porkchop");
    public static final Item CHICKEN = register("chicken");
    public static final Item MUTTON = register("mutton");
    public static final Item RABBIT = register("rabbit");
    public static final Item COD = register("cod");
    public static final Item SALMON = register("salmon");
    public static final Item COOKED_BEEF = register("cooked_beef");

    /**
     * Items here carry no food values, unlike Minecraft's edible meats, so using one gives PASS.
     */
    private static Item register(String name) {
        ResourceKey<Item> key = ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("minecraft", name));
        return Registry.register(BuiltInRegistries.ITEM, key, new Item(new Item.Properties().setId(key)));
    }
}
