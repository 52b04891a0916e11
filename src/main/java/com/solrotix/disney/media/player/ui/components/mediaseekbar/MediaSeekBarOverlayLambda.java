/*
 * Renders the stored MarkersParams through a LiveMediaSeekbarStyle under the composer given to
 * invoke.
 */
package com.solrotix.disney.media.player.ui.components.mediaseekbar;

import androidx.compose.runtime.e3;
import androidx.compose.runtime.o;

import com.solrotix.disney.media.player.ui.components.seekbar.models.MarkersParams;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MediaSeekBarOverlayLambda implements Function2 {
    public final LiveMediaSeekbarStyle overlayState;
    public final MarkersParams model;
    public final int i;

    @Override
    public final Object invoke(Object obj, Object changedInt) {
        ((Integer)changedInt).intValue();
        // Recomputes the changed value from the stored i with bit 0 forced on, so an i of 0 gives
        // 1 before e3.e, and the incoming integer is only unboxed.
        int changed = e3.e(1 | i);
        overlayState.Render(model, (o)obj, changed);
        return Unit.a;
    }

    public MediaSeekBarOverlayLambda(LiveMediaSeekbarStyle overlayState, MarkersParams model2, int i) {
        this.overlayState = overlayState;
        this.model = model2;
        this.i = i;
    }
}
