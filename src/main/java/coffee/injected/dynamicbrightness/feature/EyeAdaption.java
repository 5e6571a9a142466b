/*
 * Simulates eye adaptation by moving an effective gamma within a band around the user's gamma
 * option as the light at the player changes. Each tick call measures the light at the player and
 * sets the target adaption to one minus that light. It then eases currentAdaption toward that
 * target and maps both values into the band, keeping the previous gamma. getGamma interpolates
 * from prevGamma to gamma with a fraction, and updateFrameGamma caches that result for
 * getFrameGamma. All state is static and shared.
 */
package coffee.injected.dynamicbrightness.feature;

import coffee.injected.dynamicbrightness.DynamicBrightness;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.util.Mth;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.level.LightLayer;

import org.joml.Vector2f;

public class EyeAdaption {
    public static final float MAX_ALLOWED_GAMMA = 1.0f;

    /**
     * Reused by getGammaRange on every call, so the next call overwrites a returned range and
     * callers must not keep it.
     */
    public static final Vector2f TEMP_VEC2D = new Vector2f();

    private static float currentAdaption = 0;
    private static float prevGamma = 0;
    private static float gamma = 0;
    private static float targetGamma = 0;
    private static float frameGamma = 0;

    public static void tick() {
        Minecraft mc = Minecraft.getInstance();
        LocalPlayer player = mc.player;
        if (player == null) {
            return;
        }
        Vector2f gammaRange = getGammaRange();
        float adaptationSpeed = DynamicBrightness.config().eyeAdaptationSpeed() / 100f;

        float light = getLightForPlayer(player);
        float targetAdaption = 1 - light;

        // Snaps within 0.005 because the lerp only closes a fraction of the gap each call; speed 2
        // gives 0.02, closing 2% of the remaining gap per tick.
        if (Math.abs(targetAdaption - currentAdaption) < 0.005) {
            currentAdaption = targetAdaption;
        } else {
            currentAdaption = Mth.lerp(adaptationSpeed, currentAdaption, targetAdaption);
        }

        prevGamma = gamma;
        // Dark surroundings push adaption toward 1 and gamma toward the top of the band; bright
        // surroundings push it toward the bottom.
        gamma = Mth.lerp(currentAdaption, gammaRange.x, gammaRange.y);
        targetGamma = Mth.lerp(targetAdaption, gammaRange.x, gammaRange.y);
    }

    private static float getLightForPlayer(LocalPlayer player) {
        ClientLevel level = player.clientLevel;

        BlockPos lightProbePos = BlockPos.containing(player.getLightProbePosition(1));
        float light = probeLightAtPos(level, lightProbePos);

        // Adjust the light based on dimension type
        float ambientLight = level.dimensionType().ambientLight();
        // An ambient light of 0 leaves the probe unchanged; ambient 0.1 with a probe of 0.5 gives
        // 0.55.
        if (ambientLight > 0) {
            light = Mth.lerp(ambientLight, light, 1.0f);
        }

        // Adjust light if brightlightmap is forced by the dimension
        if (level.effects().forceBrightLightmap()) {
            light = Mth.lerp(0.25f, light, 1.0f);
        }

        // Night vision acts as a floor on the measured light, which lowers the adaption.
        if (player.hasEffect(MobEffects.NIGHT_VISION)) {
            float nightVision = GameRenderer.getNightVisionScale(player, 1.0f);
            light = Math.max(light, nightVision);
        }

        return Mth.clamp(light, 0, 1);
    }

    private static float probeLightAtPos(ClientLevel level, BlockPos pos) {
        // Light levels run from 0 to 15, so dividing by 15 maps them to 0 to 1.
        float blockLight = level.getBrightness(LightLayer.BLOCK, pos) / 15f;

        // Sky darken is used because LightLayer.SKY won't change when it's day/night
        float skyDarken = level.getSkyDarken(1.0f);
        float skyLight = (level.getBrightness(LightLayer.SKY, pos) / 15f) * skyDarken;

        float light = Math.max(blockLight, skyLight);

        float dynamicLight = DynamicBrightness.getDynamicLightLevel(pos);
        // A dynamic level of 0.8 with impact 50 gives 0.4, which counts only if it exceeds the
        // block and sky light.
        if (dynamicLight > 0) {
            float dynamicLightImpact = DynamicBrightness.config().dynamicLightImpact() / 100f;
            light = Math.max(light, dynamicLight * dynamicLightImpact);
        }

        return light;
    }

    private static Vector2f getGammaRange() {
        float adaptionDelta = DynamicBrightness.config().eyeAdaptionRange() / 100f * 0.5f;
        Minecraft mc = Minecraft.getInstance();

        float optionsGamma = mc.options.gamma().get().floatValue();
        float minGamma = optionsGamma - adaptionDelta;
        float maxGamma = optionsGamma + adaptionDelta;

        // Shifts the band inside 0 to MAX_ALLOWED_GAMMA while keeping its width. Gamma 0.1 with
        // range 50 gives a delta of 0.25 and a band of -0.15 to 0.35, which shifts to 0 to 0.5.
        if (minGamma < 0) {
            maxGamma -= minGamma;
            minGamma = 0;
        } else if (maxGamma > MAX_ALLOWED_GAMMA) {
            minGamma -= maxGamma - MAX_ALLOWED_GAMMA;
            maxGamma = MAX_ALLOWED_GAMMA;
        }

        TEMP_VEC2D.x = minGamma;
        TEMP_VEC2D.y = maxGamma;
        return TEMP_VEC2D;
    }

    /**
     * A fraction of 0 returns prevGamma and 1 returns gamma.
     */
    public static float getGamma(float deltaFrameTime) {
        return prevGamma + (gamma - prevGamma) * deltaFrameTime;
    }

    public static void updateFrameGamma(float deltaFrameTime) {
        frameGamma = getGamma(deltaFrameTime);
    }

    public static float getFrameGamma() {
        return frameGamma;
    }

    public static void addDebugInfo(List<String> debugInfo) {
        Vector2f gammaRange = getGammaRange();
        // Shows current and target gamma, then the band, each as truncated integer percentages,
        // followed by the speed setting.
        debugInfo.add(String.format("Brightness: %d/%d (R %d-%d, A %d%%)", (int) (gamma * 100), (int) (targetGamma * 100),
                (int) (gammaRange.x * 100), (int) (gammaRange.y * 100), DynamicBrightness.config().eyeAdaptationSpeed()));
    }

}
