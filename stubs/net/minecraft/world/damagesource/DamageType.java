// Stand-in for Minecraft: only names the kind of entry that damage tags hold.
package net.minecraft.world.damagesource;

public final class DamageType {

}
