// Stand-in for Minecraft's DimensionType: only its ambient light.
package net.minecraft.world.level.dimension;

public record DimensionType(float ambientLight) {
}
