/*
 * Runs the mod's eye adaption outside the game on a player whose eye sits in a block, with that
 * block's block and sky light taken from the first two arguments and the tick count from the
 * third. The LightTexture and debug screen hooks are called directly, in the order the game would
 * call them: each tick advances the adaption, renders one frame halfway through that tick, reads
 * the gamma the lightmap would use and prints it beside the debug screen's brightness line.
 */
package coffee.injected.dynamicbrightness.example;

import coffee.injected.dynamicbrightness.DynamicBrightness;
import coffee.injected.dynamicbrightness.mixin.eyeadaption.DebugScreenOverlayMixin;
import coffee.injected.dynamicbrightness.mixin.eyeadaption.LightTextureMixin;
import coffee.injected.dynamicbrightness.platform.DynamicBrightnessMod;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.DimensionSpecialEffects;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LightLayer;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.phys.Vec3;
import net.neoforged.fml.ModContainer;

import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Plays NeoForge and the Minecraft client for the mod. Arguments: block light, sky light, ticks.
 */
public class DynamicBrightnessExample {
    public static void main(String[] args) {
        // The side is left at the client, so the mod loads or creates
        // dynamicbrightness-common.toml in a config folder under the working directory, as
        // DynamicBrightnessModTest shows for a client.
        new DynamicBrightnessMod(new ModContainer(DynamicBrightness.MOD_ID, Path.of("config")));

        ClientLevel level = new ClientLevel(new DimensionType(0), new DimensionSpecialEffects(false));
        BlockPos eyeBlock = new BlockPos(0, 64, 0);
        level.setBrightness(LightLayer.BLOCK, eyeBlock, Integer.parseInt(args[0]));
        level.setBrightness(LightLayer.SKY, eyeBlock, Integer.parseInt(args[1]));
        Minecraft mc = Minecraft.getInstance();
        // BlockPos.containing floors y 64.62 to 64, so the eye lies in the block whose light was
        // just set.
        mc.player = new LocalPlayer(level, new Vec3(0.5, 64.62, 0.5));

        LightTextureMixin lightTexture = new LightTextureMixin();
        DebugScreenOverlayMixin debugScreen = new DebugScreenOverlayMixin();
        for (int tick = 1; tick <= Integer.parseInt(args[2]); tick++) {
            lightTexture.tickHook(new CallbackInfo("tick", false));
            // A partial tick of 0.5 gives the gamma halfway between the previous tick's value and
            // the new one.
            lightTexture.updateLightTextureHook(0.5f, new CallbackInfo("updateLightTexture", false));
            Object gamma = lightTexture.getGammaHook(mc.options.gamma());
            List<String> debugInfo = new ArrayList<>();
            debugScreen.getGameInformationHook(new CallbackInfoReturnable<>("getGameInformation", false, debugInfo));
            // get(0) throws if the hook added no line; gamma is the boxed Double from the
            // redirect, which %.3f accepts.
            System.out.printf("tick %d: lightmap gamma %.3f, %s%n", tick, gamma, debugInfo.get(0));
        }
    }
}
