// Stand-in for Minecraft.
package net.minecraft.world.item;

import net.minecraft.resources.Identifier;

public final class CreativeModeTabs {

    /**
     * An Identifier here, not Minecraft's ResourceKey.
     */
    public static final Identifier COMBAT = Identifier.fromNamespaceAndPath("minecraft", "combat");
}
