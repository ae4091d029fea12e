// Stand-in for Minecraft.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.item.Item;

public final class Registries {

    public static final ResourceKey<Registry<MobEffect>> MOB_EFFECT = root("mob_effect");
    public static final ResourceKey<Registry<Item>> ITEM = root("item");

    private static <T> ResourceKey<Registry<T>> root(String name) {
        return new ResourceKey<>(Identifier.fromNamespaceAndPath("minecraft", "root"),
                Identifier.fromNamespaceAndPath("minecraft", name));
    }
}
