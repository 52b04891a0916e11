/*
 * Calls SeekBarStylesKt.SeekBarTicks with the stored MarkersParams and the composer passed to
 * invoke.
 */
package com.solrotix.disney.media.player.ui.components.mediaseekbar;

import androidx.compose.runtime.e3;
import androidx.compose.runtime.o;

import com.solrotix.disney.media.player.ui.components.seekbar.models.MarkersParams;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SeekBarModelLambda implements Function2 {
    public final MarkersParams model;
    /**
     * Flag word captured from the caller, and it, not the argument to invoke, feeds the changed
     * value.
     */
    public final int i;

    @Override
    public final Object invoke(Object obj, Object changedInt) {
        ((Integer)changedInt).intValue();
        // Bit 0 is OR-ed into i, so an i of 6 becomes 7 before e3.e.
        int changed = e3.e(1 | i);
        SeekBarStylesKt.SeekBarTicks(model, (o) obj, changed);
        return Unit.a;
    }

    public SeekBarModelLambda(MarkersParams model, int i) {
        this.model = model;
        this.i = i;
    }

}
