/*
 * Captures the fourteen arguments of one SeekBarComposables.SeekBar call and repeats that call, in
 * the same order, on each invoke with a composer. The arguments are the enabled flag, the min and
 * max bounds, the step size, the current value, the step list, colors, shape, the reversed flag,
 * thumb size, interaction source, modifier, dimensions and thumb content. Only one flags word is
 * passed, built from the constant 1.
 */
package com.solrotix.disney.media.player.ui.components.seekbar;

import androidx.compose.runtime.e3;
import androidx.compose.ui.graphics.o2;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class SeekBarTrackRecompose implements Function2 {
    public final boolean enabled;
    public final float minValue;
    public final float maxValue;
    public final float stepSize;
    public final Float value;
    /**
     * Declared as ArrayList rather than List, so callers must supply that concrete class. SeekBar
     * receives the same list object.
     */
    public final ArrayList steps;
    public final com.solrotix.disney.media.player.ui.components.seekbar.models.SeekbarColors colors;
    public final o2 shape;
    public final boolean reversed;
    public final float thumbSize;
    public final androidx.compose.foundation.interaction.k interactionSource;
    public final androidx.compose.ui.k modifier;
    /**
     * Filled from the constructor's dimensions parameter and passed to SeekBar right after the
     * modifier.
     */
    public final com.solrotix.disney.media.player.ui.components.seekbar.models.SeekbarDimensions config;
    public final Function3 thumbContent;

    /**
     * minValue, maxValue and stepSize are three adjacent floats. Their order here must match the
     * order in the SeekBar call, or the values are swapped without a type error.
     */
    public SeekBarTrackRecompose(boolean enabled, float minValue, float maxValue, float stepSize, Float value, ArrayList steps, com.solrotix.disney.media.player.ui.components.seekbar.models.SeekbarColors colors, o2 shape, boolean reversed, float thumbSize, androidx.compose.foundation.interaction.k interactionSource, androidx.compose.ui.k modifier, com.solrotix.disney.media.player.ui.components.seekbar.models.SeekbarDimensions dimensions, Function3 thumbContent, int unusedFlags) {
        this.enabled = enabled;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.stepSize = stepSize;
        this.value = value;
        this.steps = steps;
        this.colors = colors;
        this.shape = shape;
        this.reversed = reversed;
        this.thumbSize = thumbSize;
        this.interactionSource = interactionSource;
        this.modifier = modifier;
        this.config = dimensions;
        this.thumbContent = thumbContent;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.o composer = (androidx.compose.runtime.o) composerArg;
        ((Integer) changedArg).intValue();
        int updatedFlags = e3.e(1);
        SeekBarComposables.SeekBar(this.enabled, this.minValue, this.maxValue, this.stepSize, this.value, this.steps, this.colors, this.shape, this.reversed, this.thumbSize, this.interactionSource, this.modifier, this.config, this.thumbContent, composer, updatedFlags);
        return Unit.a;
    }
}
