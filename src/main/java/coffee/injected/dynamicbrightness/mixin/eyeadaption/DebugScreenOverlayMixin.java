/*
 * Hooks the return of DebugScreenOverlay.getGameInformation to append the eye adaption brightness
 * line to the game information list.
 */
package coffee.injected.dynamicbrightness.mixin.eyeadaption;

import coffee.injected.dynamicbrightness.feature.EyeAdaption;

import java.util.List;

import net.minecraft.client.gui.components.DebugScreenOverlay;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(DebugScreenOverlay.class)
public class DebugScreenOverlayMixin {
    @Inject(method = "getGameInformation()Ljava/util/List;", at = @At("RETURN"))
    public void getGameInformationHook(CallbackInfoReturnable<List<String>> cir) {
        // Appends to the returned list in place, so the line appears only if that list accepts
        // additions.
        EyeAdaption.addDebugInfo(cir.getReturnValue());
    }
}
