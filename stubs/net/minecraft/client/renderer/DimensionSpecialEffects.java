// Stand-in for Minecraft's DimensionSpecialEffects: only whether the lightmap is forced bright.
package net.minecraft.client.renderer;

public record DimensionSpecialEffects(boolean forceBrightLightmap) {
}
