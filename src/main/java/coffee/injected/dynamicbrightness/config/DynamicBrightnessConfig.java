/*
 * Declares the settings the brightness logic reads, plus shared description strings and inclusive
 * bounds for building the config spec. The integer settings are percentages that EyeAdaption
 * divides by 100. Range and impact may be 0 to 100, and speed 1 to 100.
 */
package coffee.injected.dynamicbrightness.config;

import java.util.function.Function;

import net.minecraft.client.gui.screens.Screen;

public interface DynamicBrightnessConfig {
    String EYE_ADAPTION_COMMENT = "How the brightness adapts to the environment";
    String EYE_ADAPTION_RANGE_COMMENT = "How much the brightness will change depending on the environment";
    int EYE_ADAPTION_RANGE_MIN = 0;
    int EYE_ADAPTION_RANGE_MAX = 100;
    String EYE_ADAPTATION_SPEED_COMMENT = "How quickly will the brightness adapt to the environment";
    int EYE_ADAPTATION_SPEED_MIN = 1;
    int EYE_ADAPTATION_SPEED_MAX = 100;
    String DYNAMIC_LIGHT_IMPACT_COMMENT = "How strongly will Dynamic Light mods affect dynamic brightness";
    int DYNAMIC_LIGHT_IMPACT_MIN = 0;
    int DYNAMIC_LIGHT_IMPACT_MAX = 100;

    /**
     * Maps a parent screen to a settings screen; both shown implementations return null.
     */
    Function<Screen, Screen> getScreenFactory();

    int eyeAdaptionRange();

    int eyeAdaptationSpeed();

    int dynamicLightImpact();
}
