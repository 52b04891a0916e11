/*
 * Asks a LiveMediaNoThumbSeekbarStyle to Render the stored MarkersParams under the supplied
 * composer.
 */
package com.solrotix.disney.media.player.ui.components.mediaseekbar;

import androidx.compose.runtime.e3;
import androidx.compose.runtime.o;

import com.solrotix.disney.media.player.ui.components.seekbar.models.MarkersParams;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MediaSeekBarContentLambda implements Function2 {
    public final MarkersParams model;

    public final LiveMediaNoThumbSeekbarStyle state;

    @Override
    public final Object invoke(Object obj, Object changedInt) {
        ((Integer)changedInt).intValue();
        // Bit 0 is set on the stored i before e3.e, so an i of 2 becomes 3, and the integer
        // argument to invoke is only unboxed.
        int changed = e3.e(1 | i);
        state.Render(model,(o) obj, changed);
        return Unit.a;
    }

    public MediaSeekBarContentLambda(LiveMediaNoThumbSeekbarStyle state, MarkersParams model, int i) {
        this.state = state;
        this.model = model;
        this.i = i;
    }

    /**
     * Flag word from the caller, kept so the changed argument can be rebuilt on each invoke.
     */
    public final int i;

}
