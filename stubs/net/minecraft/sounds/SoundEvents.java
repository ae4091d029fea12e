// Stand-in for Minecraft.
package net.minecraft.sounds;

import net.minecraft.resources.Identifier;

public final class SoundEvents {

    /**
     * An Identifier here, where Minecraft holds a Holder<SoundEvent>.
     */
    public static final Identifier ARMOR_EQUIP_LEATHER =
            Identifier.fromNamespaceAndPath("minecraft", "item.armor.equip_leather");
}
