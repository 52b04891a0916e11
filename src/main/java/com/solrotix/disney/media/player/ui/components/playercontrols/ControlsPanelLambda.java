/*
 * Packages the twelve inputs of PlayerControlsKt.actionButtons into one Function2. These are the
 * header state, playing and muted flags, the play/pause, seek, settings, back and close callbacks,
 * subtitle and audio state, accessibility text and the live flag. The constructor only copies
 * references into final fields. invoke casts the first argument to the composer type and makes a
 * single call, so no callback runs here.
 */
package com.solrotix.disney.media.player.ui.components.playercontrols;

import androidx.compose.runtime.e3;
import androidx.compose.runtime.o;

import com.solrotix.disney.media.player.accessibility.AccessibilityText;
import com.solrotix.disney.media.player.features.audio.AudioManagementViewState;
import com.solrotix.disney.media.player.features.subtitles.SubtitleViewState;
import com.solrotix.disney.media.player.ui.components.playercontrols.models.PlayerHeaderControlsUiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ControlsPanelLambda implements Function2 {
    public final AccessibilityText $accessibilityState;
    public final AudioManagementViewState $audioState;
    public final Function0 $onBack;
    public final Function0 $onClose;
    public final Function0 $onOpenSettings;
    public final Function0 $onPlayPause;
    /**
     * This is the only one-argument callback here; the other four callbacks are Function0.
     */
    public final Function1 $onSeek;
    public final SubtitleViewState $subtitleState;
    public final PlayerHeaderControlsUiState $uiState;
    public final boolean $isLive;
    public final boolean $isMuted;
    public final boolean $isPlaying;

    /**
     * Parameter order differs from field declaration order. The constructor order is the one
     * invoke reproduces when calling actionButtons.
     */
    public ControlsPanelLambda(PlayerHeaderControlsUiState uiState, boolean isPlaying, boolean isMuted, Function0 onPlayPause, Function1 onSeek, SubtitleViewState subtitleState, AudioManagementViewState audioState, AccessibilityText accessibilityState, Function0 onOpenSettings, boolean isLive, Function0 onBack, Function0 onClose, int changed) {
        this.$uiState = uiState;
        this.$isPlaying = isPlaying;
        this.$isMuted = isMuted;
        this.$onPlayPause = onPlayPause;
        this.$onSeek = onSeek;
        this.$subtitleState = subtitleState;
        this.$audioState = audioState;
        this.$accessibilityState = accessibilityState;
        this.$onOpenSettings = onOpenSettings;
        this.$isLive = isLive;
        this.$onBack = onBack;
        this.$onClose = onClose;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        o composer = (o) composerArg;
        ((Number) changedArg).intValue();
        PlayerHeaderControlsUiState uiState = this.$uiState;
        boolean isPlaying = this.$isPlaying;
        boolean isMuted = this.$isMuted;
        Function0 onPlayPause = this.$onPlayPause;
        Function1 onSeek = this.$onSeek;
        SubtitleViewState subtitleState = this.$subtitleState;
        AudioManagementViewState audioState = this.$audioState;
        AccessibilityText accessibilityState = this.$accessibilityState;
        Function0 onOpenSettings = this.$onOpenSettings;
        boolean isLive = this.$isLive;
        Function0 onBack = this.$onBack;
        Function0 onClose = this.$onClose;
        // The flags are fixed at e3.e(1); neither changedArg nor the constructor's changed value
        // affects them.
        int changed = e3.e(1);
        // Arguments follow the constructor order, with the composer and flags appended last.
        PlayerControlsKt.actionButtons(uiState, isPlaying, isMuted, onPlayPause, onSeek, subtitleState, audioState, accessibilityState, onOpenSettings, isLive, onBack, onClose, composer, changed);
        return Unit.INSTANCE;
    }
}
