// Stand-in for Minecraft.
package net.minecraft.world.entity;

import net.minecraft.world.entity.monster.Monster;

public final class EntityTypes {

    public static final EntityType<Monster> ZOMBIE = new EntityType<>(Monster::new);
    public static final EntityType<Monster> SKELETON = new EntityType<>(Monster::new);
    public static final EntityType<Entity> ARROW = new EntityType<>(Entity::new);
}
