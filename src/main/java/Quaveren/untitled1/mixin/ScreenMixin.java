/*
 * Injects at the head of class_437's method_25421 and sets its return value to false, which
 * cancels the call, so the original body never runs for screens that use the inherited method.
 */
package Quaveren.untitled1.mixin;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_437;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Environment(EnvType.CLIENT)
@Mixin(class_437.class)
public class ScreenMixin {

    @Inject(method = "method_25421", at = @At("HEAD"), cancellable = true)
    private void dontPauseGame(CallbackInfoReturnable<Boolean> cir) {
        // No screen pauses the game
        cir.setReturnValue(false);
    }
}
