/*
 * Hooks Minecraft's LightTexture so that EyeAdaption advances once per client tick, works out one
 * gamma per frame and hands it to the lightmap in place of the brightness slider. The slice and
 * ordinal 0 redirect only the first OptionInstance.get() after the Options.gamma() call. Inside
 * updateLightTexture the HEAD hook runs before that read, so the redirect returns the gamma
 * computed for the current frame.
 */
package coffee.injected.dynamicbrightness.mixin.eyeadaption;

import coffee.injected.dynamicbrightness.feature.EyeAdaption;

import net.minecraft.client.OptionInstance;
import net.minecraft.client.renderer.LightTexture;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.Slice;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(LightTexture.class)
public class LightTextureMixin {
    /**
     * LightTexture ticks once per client tick.
     */
    @Inject(method = "tick()V", at = @At("HEAD"))
    public void tickHook(CallbackInfo ci) {
        EyeAdaption.tick();
    }

    /**
     * Runs once per frame, before the lightmap is computed.
     */
    @Inject(method = "updateLightTexture(F)V", at = @At("HEAD"))
    public void updateLightTextureHook(float partialTicks, CallbackInfo ci) {
        EyeAdaption.updateFrameGamma(partialTicks);
    }

    /**
     * The lightmap reads the frame's gamma in place of the brightness slider's value.
     */
    @Redirect(method = "updateLightTexture(F)V",
            slice = @Slice(from = @At(value = "INVOKE", target = "Lnet/minecraft/client/Options;gamma()Lnet/minecraft/client/OptionInstance;")),
            at = @At(value = "INVOKE", target = "Lnet/minecraft/client/OptionInstance;get()Ljava/lang/Object;", ordinal = 0))
    public Object getGammaHook(OptionInstance<Double> gamma) {
        // The cast widens the float so that the boxed result is a Double, the type the slider's
        // OptionInstance<Double> holds; a boxed Float would fail a cast to Double.
        return (double) EyeAdaption.getFrameGamma();
    }
}
