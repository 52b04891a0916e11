/*
 * Re-invokes ImageCropperComposablesKt.ToolbarAnimationController with the captured event,
 * animation spec, retry callback and dismiss callback.
 */
package com.solrotix.image.selector.ui;

import androidx.compose.runtime.e3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class StateSectionLambda implements Function2 {
    public final SelectorEvent event;
    public final androidx.compose.animation.core.c animationSpec;
    public final Function0 onRetry;
    public final Function0 onDismiss;

    public StateSectionLambda(SelectorEvent event, androidx.compose.animation.core.c animationSpec, Function0 onRetry, Function0 onDismiss, int changed) {
        this.event = event;
        this.animationSpec = animationSpec;
        this.onRetry = onRetry;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.o composer = (androidx.compose.runtime.o) obj;
        ((Integer) obj2).getClass();
        // The flag value is the constant 65 on every call and goes through e3.e unchanged. The
        // second invoke argument is only type-checked by the cast.
        int updatedChanged = e3.e(65);
        ImageCropperComposablesKt.ToolbarAnimationController(event, animationSpec, onRetry, onDismiss, composer, updatedChanged);
        return Unit.a;
    }
}
