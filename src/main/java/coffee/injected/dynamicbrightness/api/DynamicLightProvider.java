/*
 * Contract for reporting a dynamic light level at a block position; DynamicBrightness combines all
 * providers by taking the maximum.
 */
package coffee.injected.dynamicbrightness.api;

import net.minecraft.core.BlockPos;

public interface DynamicLightProvider {
    float getDynamicLightLevel(BlockPos pos);
}
