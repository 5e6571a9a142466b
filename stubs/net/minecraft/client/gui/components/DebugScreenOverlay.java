// Stand-in for Minecraft's DebugScreenOverlay: a mixin target only.
package net.minecraft.client.gui.components;

public class DebugScreenOverlay {
}
