/*
 * Drives the mod's hooks the way the game would, for the tests. A test picks a config, builds a
 * level and places the player; run then advances ticks and renders a frame, returning the gamma
 * the lightmap reads. Everything goes through the shared Minecraft instance, so each call changes
 * what later calls see.
 */
package coffee.injected.dynamicbrightness;

import coffee.injected.dynamicbrightness.mixin.eyeadaption.DebugScreenOverlayMixin;
import coffee.injected.dynamicbrightness.mixin.eyeadaption.LightTextureMixin;
import coffee.injected.dynamicbrightness.platform.DynamicBrightnessConfigImpl;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.DimensionSpecialEffects;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.phys.Vec3;
import net.neoforged.fml.ModContainer;

import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Plays the patched game for the tests: a player with its eye in a block, and the mod's hooks.
 */
class Game {
    /**
     * LightTextureMixin has no fields, so a single instance serves every test.
     */
    static final LightTextureMixin LIGHT_TEXTURE = new LightTextureMixin();

    /**
     * Range 100 and speed 100 around slider 0.5: one tick takes the gamma to 1 - light.
     */
    static void useDirectConfig(Path folder) throws IOException {
        // The file is written before create reads it through the container; keys left out keep
        // their defaults.
        Files.writeString(folder.resolve("dynamicbrightness-common.toml"), "eyeAdaptionRange = 100\neyeAdaptationSpeed = 100\n");
        DynamicBrightness.setConfig(DynamicBrightnessConfigImpl.create(new ModContainer(DynamicBrightness.MOD_ID, folder)));
        // With range 100 the window around 0.5 spans 0 to 1, so no target gets cut off.
        Minecraft.getInstance().options.gamma().set(0.5);
    }

    static ClientLevel level(float ambientLight, boolean forceBrightLightmap) {
        return new ClientLevel(new DimensionType(ambientLight), new DimensionSpecialEffects(forceBrightLightmap));
    }

    static LocalPlayer player(ClientLevel level, BlockPos eye) {
        // The offsets keep the point inside the block, so BlockPos.containing floors it back to
        // eye.
        LocalPlayer player = new LocalPlayer(level, new Vec3(eye.x() + 0.5, eye.y() + 0.6, eye.z() + 0.5));
        Minecraft.getInstance().player = player;
        return player;
    }

    /**
     * Runs the ticks, then a frame at the end of the last one, and gives the gamma the lightmap read.
     */
    static float run(int ticks) {
        for (int i = 0; i < ticks; i++) {
            LIGHT_TEXTURE.tickHook(new CallbackInfo("tick", false));
        }
        // frame(1) gives the value at the end of the last tick, with no interpolation; run(0) only
        // renders.
        return frame(1);
    }

    static float frame(float partialTicks) {
        // The update hook runs before the gamma is read, as at the head of updateLightTexture, so
        // the value read belongs to this frame.
        LIGHT_TEXTURE.updateLightTextureHook(partialTicks, new CallbackInfo("updateLightTexture", false));
        return ((Double) LIGHT_TEXTURE.getGammaHook(Minecraft.getInstance().options.gamma())).floatValue();
    }

    static List<String> debugInfo() {
        List<String> info = new ArrayList<>();
        new DebugScreenOverlayMixin().getGameInformationHook(new CallbackInfoReturnable<>("getGameInformation", false, info));
        return info;
    }
}
