// Stand-in for Minecraft.
package net.minecraft.core;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

/** Entries by id, in the order registered. */
public final class Registry<T> {

    private final Map<Identifier, T> entries = new LinkedHashMap<>();

    public static <T> T register(Registry<T> registry, ResourceKey<T> key, T value) {
        // A duplicate id silently overwrites here, while Minecraft's registries throw on duplicate
        // keys.
        registry.entries.put(key.location(), value);
        return value;
    }

    public static <T> Holder.Reference<T> registerForHolder(Registry<T> registry, ResourceKey<T> key, T value) {
        return new Holder.Reference<>(key, register(registry, key, value));
    }

    public Set<Identifier> keySet() {
        return entries.keySet();
    }
}
