/*
 * Holds the mod's shared static state: the active config and a list of registered dynamic light
 * providers. The config starts as the built-in defaults until setConfig replaces it.
 * getDynamicLightLevel combines the providers by taking the largest level any of them reports for
 * a block position.
 */
package coffee.injected.dynamicbrightness;

import coffee.injected.dynamicbrightness.api.DynamicLightProvider;
import coffee.injected.dynamicbrightness.config.DynamicBrightnessConfig;
import coffee.injected.dynamicbrightness.config.DynamicBrightnessDefaultConfig;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DynamicBrightness {
    public static final String MOD_ID = "dynamicbrightness";

    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    private static DynamicBrightnessConfig config = DynamicBrightnessDefaultConfig.INSTANCE;
    private static final List<DynamicLightProvider> dynamicLightProviders = new ArrayList<>();

    public static void setConfig(DynamicBrightnessConfig config) {
        DynamicBrightness.config = config;
    }

    public static DynamicBrightnessConfig config() {
        return config;
    }

    public static void addDynamicLightProvider(DynamicLightProvider provider) {
        dynamicLightProviders.add(provider);
    }

    /**
     * Starts from 0, so with no providers, or only providers reporting values at or below zero,
     * the result is 0; provider order does not change the maximum.
     */
    public static float getDynamicLightLevel(BlockPos pos) {
        float light = 0;
        for (DynamicLightProvider provider : dynamicLightProviders) {
            light = Math.max(light, provider.getDynamicLightLevel(pos));
        }
        return light;
    }

}
