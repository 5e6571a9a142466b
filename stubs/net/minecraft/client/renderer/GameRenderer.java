// Stand-in for Minecraft's GameRenderer: only the night vision scale.
package net.minecraft.client.renderer;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.effect.MobEffects;

public class GameRenderer {
    public static float getNightVisionScale(LocalPlayer player, float partialTicks) {
        return player.hasEffect(MobEffects.NIGHT_VISION) ? 1 : 0;
    }
}
