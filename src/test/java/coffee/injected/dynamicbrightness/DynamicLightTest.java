/*
 * Checks how dynamic light providers add to the light at the eye, using the direct config, where
 * one tick sets the gamma to 1 minus that light.
 */
package coffee.injected.dynamicbrightness;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.IOException;
import java.nio.file.Path;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LightLayer;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class DynamicLightTest {
    @TempDir
    Path folder;

    @Test
    void providerRaisesTheLightWhereItAnswersScaledByImpact() throws IOException {
        BlockPos lit = new BlockPos(100, 64, 0);
        DynamicBrightness.addDynamicLightProvider(pos -> pos.equals(lit) ? 0.8f : 0);
        Game.useDirectConfig(folder);
        ClientLevel level = Game.level(0, false);
        Game.player(level, lit);
        // The provider's 0.8, scaled by the default impact of 50, gives a light of 0.4 and so a
        // gamma of 1 - 0.4 = 0.6.
        assertEquals(0.6f, Game.run(1), 1e-4);
        Game.player(level, new BlockPos(101, 64, 0));
        // The provider answers 0 one block away, which leaves no light and a gamma of 1.
        assertEquals(1, Game.run(1), 1e-4);
    }

    @Test
    void brightestProviderWinsAndDynamicLightOnlyRaises() throws IOException {
        BlockPos both = new BlockPos(200, 64, 0);
        BlockPos negative = new BlockPos(201, 64, 0);
        BlockPos blockLit = new BlockPos(202, 64, 0);
        // Each test's providers answer nonzero only at that test's own positions, so neither test
        // is affected by the other's registrations.
        DynamicBrightness.addDynamicLightProvider(pos -> pos.equals(both) ? 0.9f : pos.equals(negative) ? -1 : 0);
        DynamicBrightness.addDynamicLightProvider(pos -> pos.equals(both) || pos.equals(blockLit) ? 0.4f : 0);
        assertEquals(0.9f, DynamicBrightness.getDynamicLightLevel(both));
        // One provider's -1 and the other's 0 give 0, not a negative level.
        assertEquals(0, DynamicBrightness.getDynamicLightLevel(negative));

        Game.useDirectConfig(folder);
        ClientLevel level = Game.level(0, false);
        level.setBrightness(LightLayer.BLOCK, blockLit, 15);
        Game.player(level, blockLit);
        // Block light 15 already gives full light, and the dynamic 0.4 does not lower it, so the
        // gamma is 0.
        assertEquals(0, Game.run(1), 1e-4);
    }
}
