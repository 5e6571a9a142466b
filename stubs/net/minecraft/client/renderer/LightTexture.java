// Stand-in for Minecraft's LightTexture: a mixin target only.
package net.minecraft.client.renderer;

public class LightTexture {
}
