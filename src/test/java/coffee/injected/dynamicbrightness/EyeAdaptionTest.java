/*
 * Tests the adapted gamma under the default config, the window that gamma moves within, and the
 * light measured at the player's eye.
 */
package coffee.injected.dynamicbrightness;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import coffee.injected.dynamicbrightness.config.DynamicBrightnessDefaultConfig;

import java.io.IOException;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.level.LightLayer;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class EyeAdaptionTest {
    static final BlockPos EYE = new BlockPos(0, 64, 0);

    @Test
    void gammaEasesTowardTheWindowEndsAndIsInterpolatedBetweenTicks() {
        DynamicBrightness.setConfig(DynamicBrightnessDefaultConfig.INSTANCE);
        Minecraft.getInstance().options.gamma().set(0.5);
        ClientLevel level = Game.level(0, false);
        level.setBrightness(LightLayer.BLOCK, EYE, 15);
        Game.player(level, EYE);
        // Full block light drives the gamma down to the lower end of the default window, 0.25 at
        // slider 0.5; 400 ticks is enough to reach it.
        assertEquals(0.25f, Game.run(400), 1e-4);

        // A new level with no light makes the window's upper end, 0.75, the target.
        Game.player(Game.level(0, false), EYE);
        Game.run(1);
        assertEquals(0.25f, Game.frame(0), 1e-4);
        assertEquals(0.255f, Game.frame(0.5f), 1e-4);
        // One tick moves the gamma from 0.25 to 0.26, and partial ticks interpolate linearly
        // between those, so 0.5 gives 0.255.
        assertEquals(0.26f, Game.frame(1), 1e-4);
        assertEquals(0.75f, Game.run(400), 1e-4);
        assertEquals(List.of("Brightness: 75/75 (R 25-75, A 2%)"), Game.debugInfo());
    }

    @Test
    void windowKeepsItsWidthInsideZeroToOne() {
        DynamicBrightness.setConfig(DynamicBrightnessDefaultConfig.INSTANCE);
        Minecraft.getInstance().options.gamma().set(0.1);
        // A window 50 wide centred on 0.1 would go below zero, so it is shifted to 0-50; centred
        // on 0.9 it is shifted down to 50-100.
        assertTrue(Game.debugInfo().get(0).endsWith("(R 0-50, A 2%)"));
        Minecraft.getInstance().options.gamma().set(0.9);
        assertTrue(Game.debugInfo().get(0).endsWith("(R 50-100, A 2%)"));
    }

    @Test
    void lightAtTheEyeBlock(@TempDir Path folder) throws IOException {
        Game.useDirectConfig(folder);
        ClientLevel level = Game.level(0, false);
        LocalPlayer player = Game.player(level, EYE);
        level.setBrightness(LightLayer.SKY, EYE, 15);
        level.skyDarken = 0.5f;
        // Sky light 15 scaled by skyDarken 0.5 gives a light of 0.5 and a gamma of 0.5.
        assertEquals(0.5f, Game.run(1), 1e-4);

        level.setBrightness(LightLayer.BLOCK, EYE, 6);
        level.setBrightness(LightLayer.SKY, EYE, 9);
        level.skyDarken = 1;
        // The light is 0.6, matching the sky's 9/15 rather than the block's 6/15.
        assertEquals(0.4f, Game.run(1), 1e-4);

        player.addEffect(MobEffects.NIGHT_VISION);
        assertEquals(0, Game.run(1), 1e-4);

        // The new player has no night vision, and this unlit level's ambient light of 0.5 gives a
        // gamma of 0.5.
        Game.player(Game.level(0.5f, false), EYE);
        assertEquals(0.5f, Game.run(1), 1e-4);
        // A forced-bright lightmap with no light at the eye gives a gamma of 0.75.
        Game.player(Game.level(0, true), EYE);
        assertEquals(0.75f, Game.run(1), 1e-4);
    }
}
