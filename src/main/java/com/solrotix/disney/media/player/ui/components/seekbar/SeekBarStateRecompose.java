/*
 * Stores one MarkersParams. On each invoke it passes it, with the composer and a flags word built
 * from the constant 1, to SeekBarComposables.SeekBarTrack.
 */
package com.solrotix.disney.media.player.ui.components.seekbar;

import androidx.compose.runtime.e3;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SeekBarStateRecompose implements Function2 {
    /**
     * Named state, but holds the MarkersParams given to the constructor.
     */
    public final com.solrotix.disney.media.player.ui.components.seekbar.models.MarkersParams state;

    public SeekBarStateRecompose(com.solrotix.disney.media.player.ui.components.seekbar.models.MarkersParams markersParams, int unusedFlags) {
        this.state = markersParams;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.o composer = (androidx.compose.runtime.o) composerArg;
        ((Integer) changedArg).intValue();
        int updatedFlags = e3.e(1);
        SeekBarComposables.SeekBarTrack(this.state, composer, updatedFlags);
        return Unit.a;
    }
}
