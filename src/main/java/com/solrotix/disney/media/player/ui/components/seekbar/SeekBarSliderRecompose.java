/*
 * Holds all eighteen arguments of one SeekBarComposables.SeekBarSlider call, so each invoke with a
 * composer repeats that call in the same order. These are three sizes, the current value and
 * steps, two callbacks, modifier, enabled, range, interaction source, colors, track shape,
 * reversed, loading, dimensions, visible and thumb content. Two flags words follow the composer:
 * one built from the constant 1572865 and one from the stored changedFlags.
 */
package com.solrotix.disney.media.player.ui.components.seekbar;

import androidx.compose.runtime.e3;
import androidx.compose.ui.graphics.o2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class SeekBarSliderRecompose implements Function2 {
    public final float thumbSize;
    public final float trackHeight;
    public final float tickSize;
    /**
     * Kept as a boxed Float and forwarded as the same reference, never unboxed here, so whatever
     * the constructor received, null included, reaches SeekBarSlider as is.
     */
    public final Float value;
    public final List steps;
    public final Function1 onValueChange;
    public final androidx.compose.ui.k modifier;
    public final boolean enabled;
    public final kotlin.ranges.d valueRange;
    public final Function0 onValueChangeFinished;
    public final androidx.compose.foundation.interaction.k interactionSource;
    public final com.solrotix.disney.media.player.ui.components.seekbar.models.SeekbarColors colors;
    public final o2 trackShape;
    public final boolean reversed;
    public final boolean loading;
    public final com.solrotix.disney.media.player.ui.components.seekbar.models.SeekbarDimensions config;
    public final boolean visible;
    public final Function3 thumbContent;
    /**
     * Last constructor argument. It passes through e3.e to form the second flags word, while the
     * first word comes from a constant.
     */
    public final int changedFlags;

    /**
     * The parameter order matches the SeekBarSlider call order, except that the composer and the
     * two flags words are added at the end. A new slider parameter must be added at the same
     * position in both places, because several neighbours share a type and a shift would not fail
     * to compile.
     */
    public SeekBarSliderRecompose(float thumbSize, float trackHeight, float tickSize, Float value, List steps, Function1 onValueChange, androidx.compose.ui.k modifier, boolean enabled, kotlin.ranges.d valueRange, Function0 onValueChangeFinished, androidx.compose.foundation.interaction.k interactionSource, com.solrotix.disney.media.player.ui.components.seekbar.models.SeekbarColors colors, o2 trackShape, boolean reversed, boolean loading, com.solrotix.disney.media.player.ui.components.seekbar.models.SeekbarDimensions config, boolean visible, Function3 thumbContent, int unusedFlags, int changedFlags) {
        this.thumbSize = thumbSize;
        this.trackHeight = trackHeight;
        this.tickSize = tickSize;
        this.value = value;
        this.steps = steps;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.enabled = enabled;
        this.valueRange = valueRange;
        this.onValueChangeFinished = onValueChangeFinished;
        this.interactionSource = interactionSource;
        this.colors = colors;
        this.trackShape = trackShape;
        this.reversed = reversed;
        this.loading = loading;
        this.config = config;
        this.visible = visible;
        this.thumbContent = thumbContent;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.o composer = (androidx.compose.runtime.o) composerArg;
        ((Integer) changedArg).intValue();
        // Both words are computed on every invoke: the first from a constant, the second from
        // changedFlags. They are passed in that order after the composer.
        int updatedFlags = e3.e(1572865);
        int updatedFlags2 = e3.e(this.changedFlags);
        SeekBarComposables.SeekBarSlider(this.thumbSize, this.trackHeight, this.tickSize, this.value, this.steps, this.onValueChange, this.modifier, this.enabled, this.valueRange, this.onValueChangeFinished, this.interactionSource, this.colors, this.trackShape, this.reversed, this.loading, this.config, this.visible, this.thumbContent, composer, updatedFlags, updatedFlags2);
        return Unit.a;
    }
}
