/*
 * Mod entry point constructed by the loader with its container. On the client it builds, registers
 * and installs the spec-backed config; other distributions keep the built-in defaults.
 */
package coffee.injected.dynamicbrightness.platform;

import coffee.injected.dynamicbrightness.DynamicBrightness;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.loading.FMLEnvironment;

@Mod(DynamicBrightness.MOD_ID)
public class DynamicBrightnessMod {

    public DynamicBrightnessMod(ModContainer modContainer) {
        if (FMLEnvironment.dist == Dist.CLIENT) {
            DynamicBrightness.setConfig(DynamicBrightnessConfigImpl.create(modContainer));
        }
    }

}
