/*
 * Wraps a call to MessagingComposables.MessagingBar in a Kotlin Function2: the constructor
 * captures the modifier, UI state and thumbs flag, and each invoke hands them back to MessagingBar
 * together with the composer argument.
 */
package com.solrotix.disney.media.player.ui.components.messaging;

import androidx.compose.runtime.e3;
import androidx.compose.runtime.o;
import androidx.compose.ui.k;

import com.solrotix.disney.media.player.ui.components.messaging.models.MessagingUiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MessagingLambda implements Function2 {
    public final k $modifier;
    public final boolean $showThumbsUpDownControls;
    public final MessagingUiState $uiState;

    public MessagingLambda(k modifier, MessagingUiState uiState, boolean showThumbsUpDownControls, int changed) {
        this.$modifier = modifier;
        this.$uiState = uiState;
        this.$showThumbsUpDownControls = showThumbsUpDownControls;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        o composer = (o) composerArg;
        ((Number) changedArg).intValue();
        k modifier = this.$modifier;
        MessagingUiState uiState = this.$uiState;
        boolean showThumbsUpDownControls = this.$showThumbsUpDownControls;
        // The flags passed on are always e3.e(1), whatever the constructor's changed value or
        // changedArg held.
        int changed = e3.e(1);
        MessagingComposables.MessagingBar(modifier, uiState, showThumbsUpDownControls, composer, changed);
        return Unit.INSTANCE;
    }
}
