/*
 * Closes out an interaction held in three Compose state holders. It clears the dragging flag,
 * passes the current float progress to onValueChange, then clears the seeking flag.
 */
package com.solrotix.disney.media.player.ui.components.mediaseekbar;

import androidx.compose.runtime.a2;
import androidx.compose.runtime.x1;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SeekCompleteAction implements Function0 {
    public final a2 seekingState;
    public final x1 progressState;
    public final a2 isDraggingState;
    public final Function1 onValueChange;

    @Override
    public final Object invoke() {
        isDraggingState.setValue(Boolean.FALSE);
        Float progress = Float.valueOf(progressState.d());
        // onValueChange runs while seekingState is still true and after isDraggingState is already
        // false, so reordering these steps changes what the callback would see if it read them.
        onValueChange.invoke(progress);
        seekingState.setValue(Boolean.FALSE);
        return Unit.a;
    }

    public SeekCompleteAction(Function1 onValueChange, a2 isDraggingState, x1 progressState, a2 seekingState) {
        this.onValueChange = onValueChange;
        this.isDraggingState = isDraggingState;
        this.progressState = progressState;
        this.seekingState = seekingState;
    }
}
