// Stand-in for Minecraft's MobEffects: only night vision.
package net.minecraft.world.effect;

public class MobEffects {
    public static final MobEffect NIGHT_VISION = new MobEffect();
}
