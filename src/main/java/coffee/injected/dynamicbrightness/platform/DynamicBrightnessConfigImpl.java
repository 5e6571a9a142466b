/*
 * Backs the settings with a NeoForge config spec so the loader can load and persist them. The
 * constructor defines three bounded integer entries, taking defaults from the default config and
 * descriptions and bounds from the interface constants. It then builds the spec, and create
 * registers that spec as a common config on the mod container. The getters read the entry values
 * on each call instead of caching them.
 */
package coffee.injected.dynamicbrightness.platform;

import coffee.injected.dynamicbrightness.config.DynamicBrightnessConfig;
import coffee.injected.dynamicbrightness.config.DynamicBrightnessDefaultConfig;

import java.util.function.Function;

import net.minecraft.client.gui.screens.Screen;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.ModConfigSpec;

public class DynamicBrightnessConfigImpl implements DynamicBrightnessConfig {

    /**
     * The built spec; it is used only in create, for registration.
     */
    private final ModConfigSpec config;
    private final ModConfigSpec.IntValue eyeAdaptionRange;
    private final ModConfigSpec.IntValue eyeAdaptationSpeed;
    private final ModConfigSpec.IntValue dynamicLightImpact;

    /**
     * Each define call adds an entry to the builder, and build() turns the entries defined so far
     * into the spec, so all defines must come before build().
     */
    public DynamicBrightnessConfigImpl() {
        ModConfigSpec.Builder builder = new ModConfigSpec.Builder();
        DynamicBrightnessConfig def = DynamicBrightnessDefaultConfig.INSTANCE;

        eyeAdaptionRange = builder
                .comment(EYE_ADAPTION_RANGE_COMMENT)
                .defineInRange(
                        "eyeAdaptionRange",
                        def.eyeAdaptionRange(),
                        EYE_ADAPTION_RANGE_MIN,
                        EYE_ADAPTION_RANGE_MAX);

        eyeAdaptationSpeed = builder
                .comment(EYE_ADAPTATION_SPEED_COMMENT)
                .defineInRange(
                        "eyeAdaptationSpeed",
                        def.eyeAdaptationSpeed(),
                        EYE_ADAPTATION_SPEED_MIN,
                        EYE_ADAPTATION_SPEED_MAX);

        dynamicLightImpact = builder
                .comment(DYNAMIC_LIGHT_IMPACT_COMMENT)
                .defineInRange(
                        "dynamicLightImpact",
                        def.dynamicLightImpact(),
                        DYNAMIC_LIGHT_IMPACT_MIN,
                        DYNAMIC_LIGHT_IMPACT_MAX);

        config = builder.build();
    }

    /**
     * Returns the instance as the interface type, ready to pass to DynamicBrightness.setConfig.
     */
    public static DynamicBrightnessConfig create(ModContainer modContainer) {
        var configImpl = new DynamicBrightnessConfigImpl();
        modContainer.registerConfig(ModConfig.Type.COMMON, configImpl.config);
        return configImpl;
    }

    @Override
    public Function<Screen, Screen> getScreenFactory() {
        return parent -> null;
    }

    @Override
    public int eyeAdaptionRange() {
        // Returns the current entry value, which defineInRange bounds to the declared minimum and
        // maximum.
        return eyeAdaptionRange.get();
    }

    @Override
    public int eyeAdaptationSpeed() {
        return eyeAdaptationSpeed.get();
    }

    @Override
    public int dynamicLightImpact() {
        return dynamicLightImpact.get();
    }
}
