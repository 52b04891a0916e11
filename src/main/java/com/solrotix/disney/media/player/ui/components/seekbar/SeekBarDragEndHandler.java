/*
 * When invoked with a Float, it resets the slider's drag bookkeeping and runs the current finish
 * callback, but only once dragState no longer reports dragging; while it still does, the call
 * changes nothing. It writes to two shared holders, dragOffset and its own isDragging field. That
 * field is a separate holder from dragState.isDragging.
 */
package com.solrotix.disney.media.player.ui.components.seekbar;

import androidx.compose.runtime.a2;
import androidx.compose.runtime.x1;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SeekBarDragEndHandler implements Function1 {
    public final com.solrotix.disney.media.player.ui.components.seekbar.models.SeekBarDragState dragState;
    public final a2 onDragFinished;
    public final x1 dragOffset;
    public final a2 isDragging;

    public SeekBarDragEndHandler(com.solrotix.disney.media.player.ui.components.seekbar.models.SeekBarDragState dragState, a2 onDragFinished, x1 dragOffset, a2 isDragging) {
        this.dragState = dragState;
        this.onDragFinished = onDragFinished;
        this.dragOffset = dragOffset;
        this.isDragging = isDragging;
    }

    @Override
    public final Object invoke(Object arg) {
        ((Float) arg).floatValue();
        if (!((Boolean) this.dragState.isDragging.getValue()).booleanValue()) {
            // The holders are updated before the callback runs, so the callback sees dragOffset as
            // -1.0f and isDragging as false.
            this.dragOffset.s(-1.0f);
            this.isDragging.setValue(Boolean.FALSE);
            // The callback is read from its holder at call time, so the most recently stored one
            // runs. A null value skips the call.
            Function0 finished = (Function0) this.onDragFinished.getValue();
            if (finished != null) {
                finished.invoke();
            }
        }
        return Unit.a;
    }
}
