/*
 * Supplies fixed fallback settings through one shared instance: range 50, speed 2, impact 50, and
 * a screen factory returning null. DynamicBrightness starts with it, and the NeoForge spec takes
 * its values as defaults.
 */
package coffee.injected.dynamicbrightness.config;

import java.util.function.Function;

import net.minecraft.client.gui.screens.Screen;

public class DynamicBrightnessDefaultConfig implements DynamicBrightnessConfig {
    public static final DynamicBrightnessConfig INSTANCE = new DynamicBrightnessDefaultConfig();

    private DynamicBrightnessDefaultConfig() {
    }

    @Override
    public Function<Screen, Screen> getScreenFactory() {
        return parent -> null;
    }

    @Override
    public int eyeAdaptionRange() {
        return 50;
    }

    @Override
    public int eyeAdaptationSpeed() {
        return 2;
    }

    @Override
    public int dynamicLightImpact() {
        return 50;
    }
}
