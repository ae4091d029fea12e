// Stand-in for Minecraft: each attribute with its default value.
package net.minecraft.world.entity.ai.attributes;

public enum Attributes {
    MOVEMENT_SPEED(0.1);

    private final double defaultValue;

    Attributes(double defaultValue) {
        this.defaultValue = defaultValue;
    }

    public double defaultValue() {
        return defaultValue;
    }
}
