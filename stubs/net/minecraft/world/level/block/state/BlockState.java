// Stand-in for Minecraft: a block is air or solid.
package net.minecraft.world.level.block.state;

public record BlockState(boolean isAir) {

    public static final BlockState AIR = new BlockState(true);
    public static final BlockState STONE = new BlockState(false);
}
