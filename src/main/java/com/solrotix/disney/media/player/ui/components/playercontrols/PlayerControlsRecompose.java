/*
 * Captures one SecondaryActionsControls.SecondaryActions call, so each invoke with a composer
 * repeats it. The call takes the footer controls state, the accessibility text helper and the
 * previous, play/pause and next callbacks. The first flags word is always built from the constant
 * 1, whatever was stored or received. The stored changedFlags goes on unchanged as the last
 * argument, without passing through e3.e.
 */
package com.solrotix.disney.media.player.ui.components.playercontrols;

import androidx.compose.runtime.e3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PlayerControlsRecompose implements Function2 {
    public final com.solrotix.disney.media.player.ui.components.playercontrols.models.PlayerFooterControlsUiState controlsState;
    public final com.solrotix.disney.media.player.accessibility.AccessibilityText accessibilityHelper;
    public final Function0 onPreviousClick;
    public final Function0 onPlayPauseClick;
    public final Function0 onNextClick;
    public final int changedFlags;

    /**
     * The three callbacks are stored as previous, play/pause, next and forwarded in that same
     * order. Swapping constructor arguments swaps which callback SecondaryActions receives in each
     * position.
     */
    public PlayerControlsRecompose(com.solrotix.disney.media.player.ui.components.playercontrols.models.PlayerFooterControlsUiState controlsState, com.solrotix.disney.media.player.accessibility.AccessibilityText accessibilityHelper, Function0 onPreviousClick, Function0 onPlayPauseClick, Function0 onNextClick, int unusedFlags, int changedFlags) {
        this.controlsState = controlsState;
        this.accessibilityHelper = accessibilityHelper;
        this.onPreviousClick = onPreviousClick;
        this.onPlayPauseClick = onPlayPauseClick;
        this.onNextClick = onNextClick;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.o composer = (androidx.compose.runtime.o) composerArg;
        ((Integer) changedArg).intValue();
        // changedArg must be a non-null Integer because it is unboxed, but the flags word passed
        // on comes from the constant 1, not from it.
        int updatedFlags = e3.e(1);
        SecondaryActionsControls.SecondaryActions(this.controlsState, this.accessibilityHelper, this.onPreviousClick, this.onPlayPauseClick, this.onNextClick, composer, updatedFlags, this.changedFlags);
        return Unit.a;
    }
}
