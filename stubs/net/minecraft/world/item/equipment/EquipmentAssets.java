// Stand-in for Minecraft.
package net.minecraft.world.item.equipment;

import net.minecraft.core.Registry;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public final class EquipmentAssets {

    /**
     * Keys a registry of Object here, not of EquipmentAsset.
     */
    public static final ResourceKey<Registry<Object>> ROOT_ID = new ResourceKey<>(
            Identifier.fromNamespaceAndPath("minecraft", "root"),
            Identifier.fromNamespaceAndPath("minecraft", "equipment_asset"));
}
