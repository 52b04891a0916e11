/*
 * Defers a call to PlayerControlsKt2.PlayerControls and holds nineteen values. They include a
 * modifier, player view state, remaining milliseconds, a view-model action callback, ten feature
 * states, a receiver-modal flag, a Function3 overlay, accessibility text, messaging state and a
 * dismiss callback. invoke casts the first argument to the composer type and forwards the values
 * in constructor order. After them come the composer, the stored flags ORed with 1 through e3.e,
 * and the stored $$default unchanged.
 */
package com.solrotix.disney.media.player.ui.components.playercontrols;

import androidx.compose.runtime.e3;
import androidx.compose.runtime.o;
import androidx.compose.ui.k;

import com.solrotix.disney.media.player.accessibility.AccessibilityText;
import com.solrotix.disney.media.player.features.AffiliateLogoViewState;
import com.solrotix.disney.media.player.features.ads.AdBreakViewState;
import com.solrotix.disney.media.player.features.audio.AudioManagementViewState;
import com.solrotix.disney.media.player.features.jump.JumpButtonsViewState;
import com.solrotix.disney.media.player.features.playpause.PlayPauseState;
import com.solrotix.disney.media.player.features.seeking.SeekingViewState;
import com.solrotix.disney.media.player.features.streampicker.StreamPickerState;
import com.solrotix.disney.media.player.features.subtitles.SubtitleViewState;
import com.solrotix.disney.media.player.features.timeline.TimelineViewState;
import com.solrotix.disney.media.player.features.visibility.VisibilityViewState;
import com.solrotix.disney.media.player.ui.components.messaging.models.MessagingUiState;
import com.solrotix.disney.media.player.viewmodel.DisneyMediaPlayerViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class PlayerControlsLambda implements Function2 {
    public final AccessibilityText $accessibilityState;
    public final AdBreakViewState $adsState;
    public final AudioManagementViewState $audioState;
    public final JumpButtonsViewState $jumpState;
    public final DisneyMediaPlayerViewState $mediaPlayerState;
    public final MessagingUiState $messagingModel;
    public final Function0 $onDismiss;
    public final Function3 $overlay;
    public final StreamPickerState $pickerState;
    public final PlayPauseState $playPauseState;
    public final SubtitleViewState $subtitleState;
    public final TimelineViewState $timelineState;
    public final Function1 $viewModelAction;
    public final VisibilityViewState $visibilityState;
    public final k $modifier;
    /**
     * Named panelState but typed SeekingViewState; it is passed sixteenth, after accessibility
     * text.
     */
    public final SeekingViewState $panelState;
    /**
     * Named seekState but typed AffiliateLogoViewState; it is passed eighteenth, after messaging
     * state.
     */
    public final AffiliateLogoViewState $seekState;
    public final boolean $showReceiverModal;
    /**
     * A final long, so the remaining time is fixed at construction. Passing a different value
     * needs a new PlayerControlsLambda.
     */
    public final long $timeRemainingMs;
    /**
     * Kept for invoke, where it is ORed with 1: a stored 0 becomes 1, and a stored 2 becomes 3.
     */
    public final int $$changed;
    /**
     * Passed to PlayerControls as its last argument without e3.e.
     */
    public final int $$default;

    /**
     * This order is the order invoke uses for PlayerControls. A parameter added in one place must
     * be added at the same position in the other.
     */
    public PlayerControlsLambda(k modifier, DisneyMediaPlayerViewState mediaPlayerState, long timeRemainingMs, Function1 viewModelAction, PlayPauseState playPauseState, JumpButtonsViewState jumpState, TimelineViewState timelineState, VisibilityViewState visibilityState, AdBreakViewState adsState, SubtitleViewState subtitleState, AudioManagementViewState audioState, StreamPickerState pickerState, boolean showReceiverModal, Function3 overlay, AccessibilityText accessibilityState, SeekingViewState panelState, MessagingUiState messagingModel, AffiliateLogoViewState seekState, Function0 onDismiss, int changed, int defaults) {
        this.$modifier = modifier;
        this.$mediaPlayerState = mediaPlayerState;
        this.$timeRemainingMs = timeRemainingMs;
        this.$viewModelAction = viewModelAction;
        this.$playPauseState = playPauseState;
        this.$jumpState = jumpState;
        this.$timelineState = timelineState;
        this.$visibilityState = visibilityState;
        this.$adsState = adsState;
        this.$subtitleState = subtitleState;
        this.$audioState = audioState;
        this.$pickerState = pickerState;
        this.$showReceiverModal = showReceiverModal;
        this.$overlay = overlay;
        this.$accessibilityState = accessibilityState;
        this.$panelState = panelState;
        this.$messagingModel = messagingModel;
        this.$seekState = seekState;
        this.$onDismiss = onDismiss;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        o composer = (o) composerArg;
        ((Number) changedArg).intValue();
        k modifier = this.$modifier;
        DisneyMediaPlayerViewState mediaPlayerState = this.$mediaPlayerState;
        long timeRemainingMs = this.$timeRemainingMs;
        Function1 viewModelAction = this.$viewModelAction;
        PlayPauseState playPauseState = this.$playPauseState;
        JumpButtonsViewState jumpState = this.$jumpState;
        TimelineViewState timelineState = this.$timelineState;
        VisibilityViewState visibilityState = this.$visibilityState;
        AdBreakViewState adsState = this.$adsState;
        SubtitleViewState subtitleState = this.$subtitleState;
        AudioManagementViewState audioState = this.$audioState;
        StreamPickerState pickerState = this.$pickerState;
        boolean showReceiverModal = this.$showReceiverModal;
        Function3 overlay = this.$overlay;
        AccessibilityText accessibilityState = this.$accessibilityState;
        SeekingViewState panelState = this.$panelState;
        MessagingUiState messagingModel = this.$messagingModel;
        AffiliateLogoViewState seekState = this.$seekState;
        Function0 onDismiss = this.$onDismiss;
        // ORing keeps the caller's other bits while setting bit 0; for example, stored 0b110 gives
        // 0b111.
        int changed = e3.e(this.$$changed | 1);
        int defaults = this.$$default;
        PlayerControlsKt2.PlayerControls(modifier, mediaPlayerState, timeRemainingMs, viewModelAction, playPauseState, jumpState, timelineState, visibilityState, adsState, subtitleState, audioState, pickerState, showReceiverModal, overlay, accessibilityState, panelState, messagingModel, seekState, onDismiss, composer, changed, defaults);
        return Unit.INSTANCE;
    }
}
