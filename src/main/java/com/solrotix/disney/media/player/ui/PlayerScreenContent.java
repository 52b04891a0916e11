/*
 * Compose content lambda that captures every input of the player screen, from the overall view
 * state and per-feature states to callbacks and flags. On invoke it passes them all, together with
 * its first argument, to PlayerScreenKt.PlayerScreen. Nothing is read or changed on the way: each
 * field reaches PlayerScreen in the order the constructor received it, and the lambda returns
 * Unit.
 */
package com.solrotix.disney.media.player.ui;

import androidx.compose.runtime.e3;

import com.solrotix.disney.media.player.accessibility.AccessibilityText;
import com.solrotix.disney.media.player.features.AffiliateLogoViewState;
import com.solrotix.disney.media.player.features.ads.AdBreakViewState;
import com.solrotix.disney.media.player.features.audio.AudioManagementViewState;
import com.solrotix.disney.media.player.features.debug.DebugOverlayViewState;
import com.solrotix.disney.media.player.features.error.PlayerErrorViewState;
import com.solrotix.disney.media.player.features.jump.JumpButtonsViewState;
import com.solrotix.disney.media.player.features.loading.LoadingViewState;
import com.solrotix.disney.media.player.features.multiview.MultiviewOverlayViewState;
import com.solrotix.disney.media.player.features.playpause.PlayPauseState;
import com.solrotix.disney.media.player.features.seeking.SeekingViewState;
import com.solrotix.disney.media.player.features.streamlimiting.StreamLimitingViewState;
import com.solrotix.disney.media.player.features.streampicker.StreamPickerState;
import com.solrotix.disney.media.player.features.subtitles.SubtitleViewState;
import com.solrotix.disney.media.player.features.timeline.TimelineViewState;
import com.solrotix.disney.media.player.features.visibility.VisibilityViewState;
import com.solrotix.disney.media.player.ui.components.messaging.models.MessagingUiState;
import com.solrotix.disney.media.player.viewmodel.DisneyMediaPlayerViewState;
import com.solrotix.media.init.PlaybackSessionControl;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Every field is final and set once in the constructor, so rendering with different states needs a
 * new instance.
 */
public final class PlayerScreenContent implements Function2 {

    public final androidx.compose.ui.k modifier;

    /**
     * The overall player view state, passed as PlayerScreen's second argument next to the separate
     * per-feature states.
     */
    public final DisneyMediaPlayerViewState viewState;

    /**
     * Passed on untouched as PlayerScreen's third argument; nothing here reads or unpacks it.
     */
    public final long packedValue;

    /**
     * Event callback passed straight through; this class never invokes it itself.
     */
    public final Function1 onEvent;
    public final PlaybackSessionControl sessionControl;
    public final PlayPauseState playPauseState;
    public final JumpButtonsViewState jumpButtonsViewState;
    /**
     * The same state type that the timeline reducers such as TimelineUpdateFunction return, handed
     * on unchanged.
     */
    public final TimelineViewState timelineViewState;
    public final VisibilityViewState visibilityViewState;
    public final AdBreakViewState adBreakViewState;
    public final StreamLimitingViewState streamLimitingViewState;
    public final StreamPickerState streamPickerState;
    public final PlayerErrorViewState playerErrorViewState;
    /**
     * onDismiss and onExit share the Function0 type, so swapping them in the constructor or in the
     * PlayerScreen call still compiles.
     */
    public final Function0 onDismiss;
    public final SubtitleViewState subtitlesViewState;
    public final DebugOverlayViewState debugOverlayViewState;
    /**
     * isFullscreen and isLive are both booleans given side by side; their order must match
     * PlayerScreen's parameters, which the compiler cannot check.
     */
    public final boolean isFullscreen;
    public final boolean isLive;
    /**
     * Three-argument content lambda handed to PlayerScreen as is; the raw Function3 type leaves
     * its argument types unchecked here.
     */
    public final Function3 overlayContent;
    public final AccessibilityText accessibilityText;
    public final SeekingViewState seekingViewState;
    public final AudioManagementViewState audioManagementViewState;
    public final LoadingViewState loadingViewState;
    public final MessagingUiState messagingUiState;
    public final AffiliateLogoViewState affiliateLogoViewState;
    public final MultiviewOverlayViewState multiviewOverlayViewState;
    public final Function0 onExit;

    /**
     * The constructor stores its arguments in the same order PlayerScreen takes them, and the
     * final int is not stored.
     */
    public PlayerScreenContent(androidx.compose.ui.k kVar, DisneyMediaPlayerViewState disneyMediaPlayerViewState, long j, Function1 function1, PlaybackSessionControl playbackSessionControl, PlayPauseState playPauseState, JumpButtonsViewState jumpButtonsViewState, TimelineViewState timelineViewState, VisibilityViewState visibilityViewState, AdBreakViewState adBreakViewState, StreamLimitingViewState streamLimitingViewState, StreamPickerState streamPickerState, PlayerErrorViewState playerErrorViewState, Function0 function0, SubtitleViewState subtitlesViewState, DebugOverlayViewState debugOverlayViewState, boolean z, boolean z2, Function3 function3, AccessibilityText accessibilityText, SeekingViewState seekingViewState, AudioManagementViewState audioManagementViewState, LoadingViewState loadingViewState, MessagingUiState messagingUiState, AffiliateLogoViewState affiliateLogoViewState, MultiviewOverlayViewState multiviewOverlayViewState, Function0 function02, int i) {
        this.modifier = kVar;
        this.viewState = disneyMediaPlayerViewState;
        this.packedValue = j;
        this.onEvent = function1;
        this.sessionControl = playbackSessionControl;
        this.playPauseState = playPauseState;
        this.jumpButtonsViewState = jumpButtonsViewState;
        this.timelineViewState = timelineViewState;
        this.visibilityViewState = visibilityViewState;
        this.adBreakViewState = adBreakViewState;
        this.streamLimitingViewState = streamLimitingViewState;
        this.streamPickerState = streamPickerState;
        this.playerErrorViewState = playerErrorViewState;
        this.onDismiss = function0;
        this.subtitlesViewState = subtitlesViewState;
        this.debugOverlayViewState = debugOverlayViewState;
        this.isFullscreen = z;
        this.isLive = z2;
        this.overlayContent = function3;
        this.accessibilityText = accessibilityText;
        this.seekingViewState = seekingViewState;
        this.audioManagementViewState = audioManagementViewState;
        this.loadingViewState = loadingViewState;
        this.messagingUiState = messagingUiState;
        this.affiliateLogoViewState = affiliateLogoViewState;
        this.multiviewOverlayViewState = multiviewOverlayViewState;
        this.onExit = function02;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.o oVar = (androidx.compose.runtime.o) obj;
        ((Integer) obj2).getClass();
        // PlayerScreen's last argument comes from a fixed constant here, unlike AdBadgeTextContent
        // and AdBadgeToggleContent, which combine a stored value with 1.
        int e = e3.e(134218183);
        // The twenty-seven captured fields go first in constructor order, then the first invoke
        // argument and the computed value; a reorder among same-typed neighbours is not caught at
        // compile time.
        PlayerScreenKt.PlayerScreen(this.modifier, this.viewState, this.packedValue, this.onEvent, this.sessionControl, this.playPauseState, this.jumpButtonsViewState, this.timelineViewState, this.visibilityViewState, this.adBreakViewState, this.streamLimitingViewState, this.streamPickerState, this.playerErrorViewState, this.onDismiss, this.subtitlesViewState, this.debugOverlayViewState, this.isFullscreen, this.isLive, this.overlayContent, this.accessibilityText, this.seekingViewState, this.audioManagementViewState, this.loadingViewState, this.messagingUiState, this.affiliateLogoViewState, this.multiviewOverlayViewState, this.onExit, oVar, e);
        return Unit.INSTANCE;
    }
}
