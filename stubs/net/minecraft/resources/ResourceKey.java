// Stand-in for Minecraft.
package net.minecraft.resources;

import net.minecraft.core.Registry;

/** An entry's id within the registry named by {@code registry}. */
public record ResourceKey<T>(Identifier registry, Identifier location) {

    public static <T> ResourceKey<T> create(ResourceKey<? extends Registry<T>> registry, Identifier location) {
        return new ResourceKey<>(registry.location(), location);
    }
}
