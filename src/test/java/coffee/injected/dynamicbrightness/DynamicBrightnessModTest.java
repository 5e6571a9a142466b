/*
 * Checks that the mod reads its config file only on the client. On a dedicated server the config
 * stays the default instance; on the client the value in the file is taken, keys missing from the
 * file get their defaults, and the file is rewritten with each entry's comment and range.
 */
package coffee.injected.dynamicbrightness;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import coffee.injected.dynamicbrightness.config.DynamicBrightnessConfig;
import coffee.injected.dynamicbrightness.config.DynamicBrightnessDefaultConfig;
import coffee.injected.dynamicbrightness.platform.DynamicBrightnessMod;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.loading.FMLEnvironment;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class DynamicBrightnessModTest {
    @Test
    void clientLoadsTheConfigFileAndServerKeepsTheDefaults(@TempDir Path folder) throws IOException {
        Path file = folder.resolve("dynamicbrightness-common.toml");
        Files.writeString(file, "eyeAdaptionRange = 80\n");

        // The static config is reset first, so that assertSame cannot pass on a config left behind
        // by an earlier test.
        DynamicBrightness.setConfig(DynamicBrightnessDefaultConfig.INSTANCE);
        FMLEnvironment.dist = Dist.DEDICATED_SERVER;
        new DynamicBrightnessMod(new ModContainer(DynamicBrightness.MOD_ID, folder));
        assertSame(DynamicBrightnessDefaultConfig.INSTANCE, DynamicBrightness.config());

        // Restores the client side, which is also the stub's starting value.
        FMLEnvironment.dist = Dist.CLIENT;
        new DynamicBrightnessMod(new ModContainer(DynamicBrightness.MOD_ID, folder));
        DynamicBrightnessConfig config = DynamicBrightness.config();
        assertEquals(80, config.eyeAdaptionRange());
        // Speed and impact are missing from the file, so these are their defaults.
        assertEquals(2, config.eyeAdaptationSpeed());
        assertEquals(50, config.dynamicLightImpact());
        assertTrue(Files.readString(file).contains("# " + DynamicBrightnessConfig.EYE_ADAPTATION_SPEED_COMMENT + "\n# Range: 1 ~ 100\neyeAdaptationSpeed = 2"));
    }
}
