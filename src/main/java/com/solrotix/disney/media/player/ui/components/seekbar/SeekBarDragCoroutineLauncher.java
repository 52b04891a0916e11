/*
 * Turns each call that carries a geometry position into a fresh SliderInputResetHandler over the
 * shared drag state and isDragging holder. That handler is handed, with the stored CoroutineScope,
 * to kotlinx.coroutines.f.c.
 */
package com.solrotix.disney.media.player.ui.components.seekbar;

import androidx.compose.runtime.a2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

public final class SeekBarDragCoroutineLauncher implements Function1 {
    public final CoroutineScope scope;
    public final com.solrotix.disney.media.player.ui.components.seekbar.models.SeekBarDragState dragState;
    public final a2 isDragging;

    public SeekBarDragCoroutineLauncher(CoroutineScope scope, com.solrotix.disney.media.player.ui.components.seekbar.models.SeekBarDragState dragState, a2 isDragging) {
        this.scope = scope;
        this.dragState = dragState;
        this.isDragging = isDragging;
    }

    @Override
    public final Object invoke(Object arg) {
        androidx.compose.ui.geometry.e position = (androidx.compose.ui.geometry.e) arg;
        // A new handler is created on every invocation, so two quick calls give two separate
        // handlers sharing the same dragState and isDragging. The argument must be an
        // androidx.compose.ui.geometry.e, or the earlier cast fails before any handler exists.
        SliderInputResetHandler sliderInputResetHandler = new SliderInputResetHandler(this.dragState, this.isDragging, null);
        kotlinx.coroutines.f.c(this.scope, null, null, sliderInputResetHandler, 3);
        return Unit.a;
    }
}
