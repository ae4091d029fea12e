// Stand-in for Minecraft.
package net.minecraft.core.particles;

import net.minecraft.resources.Identifier;

public final class ParticleTypes {

    /**
     * An Identifier here, not Minecraft's SimpleParticleType.
     */
    public static final Identifier POOF = Identifier.fromNamespaceAndPath("minecraft", "poof");
}
