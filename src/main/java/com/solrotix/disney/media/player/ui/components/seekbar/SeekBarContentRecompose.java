/*
 * Keeps a modifier and a SeekBarUiState. On each invoke it passes them with the composer to
 * SeekBarComposables.SeekBarThumb, using a flags word built from the constant 7.
 */
package com.solrotix.disney.media.player.ui.components.seekbar;

import androidx.compose.runtime.e3;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SeekBarContentRecompose implements Function2 {
    public final androidx.compose.ui.k modifier;
    public final com.solrotix.disney.media.player.ui.components.seekbar.models.SeekBarUiState state;

    public SeekBarContentRecompose(androidx.compose.ui.k modifier, com.solrotix.disney.media.player.ui.components.seekbar.models.SeekBarUiState state, int unusedFlags) {
        this.modifier = modifier;
        this.state = state;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.o composer = (androidx.compose.runtime.o) composerArg;
        ((Integer) changedArg).intValue();
        int updatedFlags = e3.e(7);
        SeekBarComposables.SeekBarThumb(this.modifier, this.state, composer, updatedFlags);
        return Unit.a;
    }
}
