/*
 * Defers a call to PlayerControlsKt.playerControls. It captures sixteen values: a modifier, header
 * state, playing, muted and live flags, seven callbacks, and audio, subtitle, accessibility and
 * logo state. It also keeps two ints. On invoke it casts the first argument to the composer type
 * and passes the values in constructor order. After them come the composer, two converted flag
 * words and the stored $$default value.
 */
package com.solrotix.disney.media.player.ui.components.playercontrols;

import androidx.compose.runtime.e3;
import androidx.compose.runtime.o;
import androidx.compose.ui.k;

import com.solrotix.disney.media.player.accessibility.AccessibilityText;
import com.solrotix.disney.media.player.features.AffiliateLogoViewState;
import com.solrotix.disney.media.player.features.audio.AudioManagementViewState;
import com.solrotix.disney.media.player.features.subtitles.SubtitleViewState;
import com.solrotix.disney.media.player.ui.components.playercontrols.models.PlayerHeaderControlsUiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ControlsSeekBarLambda implements Function2 {
    public final AccessibilityText $accessibilityState;
    public final AudioManagementViewState $audioState;
    public final Function0 $onBack;
    public final Function0 $onClose;
    public final Function0 $onPlayPause;
    public final Function1 $onSeek;
    public final Function0 $onSkipBack;
    public final Function0 $onSkipForward;
    public final Function0 $onToggle;
    /**
     * Although named panelState, this holds an AffiliateLogoViewState and is passed as the twelfth
     * value argument.
     */
    public final AffiliateLogoViewState $panelState;
    public final SubtitleViewState $subtitleState;
    public final PlayerHeaderControlsUiState $uiState;
    public final k $modifier;
    public final boolean $isLive;
    public final boolean $isMuted;
    public final boolean $isPlaying;
    /**
     * Stored as given and converted with e3.e at invoke. For the first flag word, invoke always
     * uses e3.e(1) instead.
     */
    public final int $$changed1;
    /**
     * Passed through untouched; e3.e is not applied to it.
     */
    public final int $$default;

    public ControlsSeekBarLambda(k modifier, PlayerHeaderControlsUiState uiState, boolean isPlaying, boolean isMuted, Function0 onPlayPause, Function1 onSeek, Function0 onSkipBack, Function0 onSkipForward, AudioManagementViewState audioState, SubtitleViewState subtitleState, AccessibilityText accessibilityState, AffiliateLogoViewState panelState, Function0 onToggle, boolean isLive, Function0 onBack, Function0 onClose, int changed, int changed1, int defaults) {
        this.$modifier = modifier;
        this.$uiState = uiState;
        this.$isPlaying = isPlaying;
        this.$isMuted = isMuted;
        this.$onPlayPause = onPlayPause;
        this.$onSeek = onSeek;
        this.$onSkipBack = onSkipBack;
        this.$onSkipForward = onSkipForward;
        this.$audioState = audioState;
        this.$subtitleState = subtitleState;
        this.$accessibilityState = accessibilityState;
        this.$panelState = panelState;
        this.$onToggle = onToggle;
        this.$isLive = isLive;
        this.$onBack = onBack;
        this.$onClose = onClose;
        this.$$changed1 = changed1;
        this.$$default = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        o composer = (o) composerArg;
        ((Number) changedArg).intValue();
        k modifier = this.$modifier;
        PlayerHeaderControlsUiState uiState = this.$uiState;
        boolean isPlaying = this.$isPlaying;
        boolean isMuted = this.$isMuted;
        Function0 onPlayPause = this.$onPlayPause;
        Function1 onSeek = this.$onSeek;
        Function0 onSkipBack = this.$onSkipBack;
        Function0 onSkipForward = this.$onSkipForward;
        AudioManagementViewState audioState = this.$audioState;
        SubtitleViewState subtitleState = this.$subtitleState;
        AccessibilityText accessibilityState = this.$accessibilityState;
        AffiliateLogoViewState panelState = this.$panelState;
        Function0 onToggle = this.$onToggle;
        boolean isLive = this.$isLive;
        Function0 onBack = this.$onBack;
        Function0 onClose = this.$onClose;
        // The two flag words are built differently: the first is the constant e3.e(1), and the
        // second is e3.e of the stored changed1. A stored changed1 of 0 gives e3.e(0).
        int changed = e3.e(1);
        int changed1 = e3.e(this.$$changed1);
        int defaults = this.$$default;
        // Argument order mirrors the constructor. A parameter added there must be added at the
        // same position here and in the playerControls call.
        PlayerControlsKt.playerControls(modifier, uiState, isPlaying, isMuted, onPlayPause, onSeek, onSkipBack, onSkipForward, audioState, subtitleState, accessibilityState, panelState, onToggle, isLive, onBack, onClose, composer, changed, changed1, defaults);
        return Unit.INSTANCE;
    }
}
