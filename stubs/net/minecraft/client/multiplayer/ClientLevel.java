// Stand-in for Minecraft's ClientLevel: light levels set per layer and block, sky darken and dimension.
package net.minecraft.client.multiplayer;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.renderer.DimensionSpecialEffects;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LightLayer;
import net.minecraft.world.level.dimension.DimensionType;

public class ClientLevel {
    private final DimensionType dimensionType;
    private final DimensionSpecialEffects effects;
    private final Map<LightLayer, Map<BlockPos, Integer>> light = new EnumMap<>(LightLayer.class);
    public float skyDarken = 1;

    public ClientLevel(DimensionType dimensionType, DimensionSpecialEffects effects) {
        this.dimensionType = dimensionType;
        this.effects = effects;
    }

    public void setBrightness(LightLayer layer, BlockPos pos, int level) {
        light.computeIfAbsent(layer, l -> new HashMap<>()).put(pos, level);
    }

    public int getBrightness(LightLayer layer, BlockPos pos) {
        return light.getOrDefault(layer, Map.of()).getOrDefault(pos, 0);
    }

    /**
     * This stub returns a settable field and ignores partialTicks, unlike Minecraft, which derives
     * sky darkening from time and weather.
     */
    public float getSkyDarken(float partialTicks) {
        return skyDarken;
    }

    public DimensionType dimensionType() {
        return dimensionType;
    }

    public DimensionSpecialEffects effects() {
        return effects;
    }
}
