/*
 * Captures an onChange callback, two ranges, the isDragging holder and a track width. On every
 * invoke it passes them, in that order and with the composer, to androidx.lifecycle.e1.a. The
 * flags word is built from the constant 3073, not from stored or incoming flags.
 */
package com.solrotix.disney.media.player.ui.components.seekbar;

import androidx.compose.runtime.a2;
import androidx.compose.runtime.e3;
import androidx.lifecycle.e1;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SeekBarEffectRecompose implements Function2 {
    public final Function1 onChange;
    public final kotlin.ranges.d valueRange;
    public final kotlin.ranges.d tickRange;
    public final a2 isDragging;
    public final float trackWidth;

    public SeekBarEffectRecompose(Function1 onChange, kotlin.ranges.d valueRange, kotlin.ranges.d tickRange, a2 isDragging, float trackWidth, int unusedFlags) {
        this.onChange = onChange;
        this.valueRange = valueRange;
        this.tickRange = tickRange;
        this.isDragging = isDragging;
        this.trackWidth = trackWidth;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.o composer = (androidx.compose.runtime.o) composerArg;
        ((Integer) changedArg).intValue();
        int updatedFlags = e3.e(3073);
        e1.a(this.onChange, this.valueRange, this.tickRange, this.isDragging, this.trackWidth, composer, updatedFlags);
        return Unit.a;
    }
}
