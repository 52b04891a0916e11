/*
 * Has a VodMediaSeekBarStyle Render the stored MarkersParams under the composer handed to invoke.
 */
package com.solrotix.disney.media.player.ui.components.mediaseekbar;

import androidx.compose.runtime.e3;
import androidx.compose.runtime.o;

import com.solrotix.disney.media.player.ui.components.seekbar.models.MarkersParams;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SeekBarTrackLambda implements Function2 {
    public final VodMediaSeekBarStyle track;
    public final MarkersParams model;
    public final int i;

    @Override
    public final Object invoke(Object obj, Object changedInt) {
        ((Integer)changedInt).intValue();
        // Only the stored i drives the changed value: an i of 4 becomes 5 after the OR with 1 and
        // then goes through e3.e.
        int changed = e3.e(1 | i);
        track.Render(model, (o) obj, changed);
        return Unit.a;
    }

    public SeekBarTrackLambda(VodMediaSeekBarStyle track, MarkersParams model, int i) {
        this.track = track;
        this.model = model;
        this.i = i;
    }

}
