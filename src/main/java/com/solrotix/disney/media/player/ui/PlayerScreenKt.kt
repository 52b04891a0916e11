package com.solrotix.disney.media.player.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.compose.ConstraintLayout
import com.solrotix.disney.media.player.accessibility.AccessibilityText
import com.solrotix.disney.media.player.features.AffiliateLogoViewState
import com.solrotix.disney.media.player.features.ads.AdBreakViewState
import com.solrotix.disney.media.player.features.audio.AudioManagementViewState
import com.solrotix.disney.media.player.features.debug.DebugOverlayViewState
import com.solrotix.disney.media.player.features.error.PlayerErrorViewState
import com.solrotix.disney.media.player.features.jump.JumpButtonsViewState
import com.solrotix.disney.media.player.features.loading.LoadingViewState
import com.solrotix.disney.media.player.features.multiview.MultiviewOverlayViewState
import com.solrotix.disney.media.player.features.playpause.PlayPauseState
import com.solrotix.disney.media.player.features.seeking.SeekingViewState
import com.solrotix.disney.media.player.features.streamlimiting.StreamLimitingViewState
import com.solrotix.disney.media.player.features.streampicker.StreamPickerState
import com.solrotix.disney.media.player.features.subtitles.SubtitlesViewState
import com.solrotix.disney.media.player.features.timeline.TimelineViewState
import com.solrotix.disney.media.player.features.visibility.VisibilityViewState
import com.solrotix.disney.media.player.ui.components.messaging.models.GeneralMessagingUiState
import com.solrotix.disney.media.player.ui.components.messaging.models.MessagingUiState
import com.solrotix.disney.media.player.ui.components.errorview.ErrorView
import com.solrotix.disney.media.player.ui.components.misc.LoadingIndicatorSlot
import com.solrotix.disney.media.player.ui.components.subtitle.SubtitleContent
import com.solrotix.disney.media.player.ui.utils.defaultIsFullscreen
import com.solrotix.disney.media.player.viewmodel.DisneyMediaPlayerViewState
import com.solrotix.disney.media.player.viewmodel.PlayerIntent
import com.solrotix.media.init.PlaybackSessionControl

import kotlin.Unit

/**
 * Root composable for the media player.
 *
 * @param modifier The modifier to be applied to the player root.
 * @param state The current UI state of the player.
 * @param contentPosition The current content position.
 * @param onEvent Callback for dispatching [PlayerUiEvent]s.
 * @param playbackSession The [PlaybackSessionControl] for establishing the surface.
 * @param playPauseState The [PlayPauseState] for rendering the play/pause button.
 * @param jumpState The [JumpButtonsViewState] for rendering jump forward/backward buttons.
 * @param timelineState The [TimelineViewState] for rendering the timeline/seek bar.
 * @param visibilityState The [VisibilityViewState] for rendering the visibility switch.
 * @param adsState The [AdBreakViewState] for rendering ad UI overlays.
 * @param streamLimiting The [StreamLimitingViewState] for rendering stream limiting messaging UI overlays.
 * @param streamPicker The [StreamPickerState] for rendering the stream picker overlay.
 * @param errorState The [PlayerErrorViewState] for rendering error UI overlays.
 * @param onRetry Callback for the user clicking the retry button on a recoverable error.
 * @param subtitlesState The [SubtitlesViewState] for rendering subtitle bars and settings pickers.
 * @param debugState The [DebugOverlayViewState] for rendering the debug overlay.
 * @param isLandscape Whether the current window is in landscape orientation.
 * @param isFullscreen Whether the player should take up the entire screen.
 * @param content Composable slot for rendering additional content in the player overlay.
 * @param accessibility The [AccessibilityText] for localized strings.
 * @param seekingState The [SeekingViewState] for scrubbing UI.
 * @param audioState The [AudioManagementViewState] for mute/unmute.
 * @param loadingState The [LoadingViewState] for buffering states.
 * @param messagingState The [MessagingUiState] for global messaging banners.
 * @param featureState The [AffiliateLogoViewState] for affiliate partner logo rendering.
 * @param multiview The [MultiviewOverlayViewState] for the multiview overlay.
 */
@Composable
fun PlayerScreen(
    modifier: Modifier = Modifier,
    state: DisneyMediaPlayerViewState,
    contentPosition: Long,
    onEvent: (PlayerUiEvent) -> Unit,
    playbackSession: PlaybackSessionControl,
    playPauseState: PlayPauseState,
    jumpState: JumpButtonsViewState,
    timelineState: TimelineViewState,
    visibilityState: VisibilityViewState,
    adsState: AdBreakViewState,
    streamLimiting: StreamLimitingViewState = StreamLimitingViewState(),
    streamPicker: StreamPickerState = StreamPickerState(),
    errorState: PlayerErrorViewState,
    onRetry: () -> Unit = {},
    subtitlesState: SubtitlesViewState,
    debugState: DebugOverlayViewState,
    isLandscape: Boolean,
    isFullscreen: Boolean = defaultIsFullscreen(),
    content: @Composable BoxScope.() -> Unit,
    accessibility: AccessibilityText = AccessibilityText(),
    seekingState: SeekingViewState,
    audioState: AudioManagementViewState = AudioManagementViewState(),
    loadingState: LoadingViewState,
    messagingState: MessagingUiState = GeneralMessagingUiState(),
    featureState: AffiliateLogoViewState = AffiliateLogoViewState(),
    multiview: MultiviewOverlayViewState = MultiviewOverlayViewState(),
    onDismiss: () -> Unit = {}
) {
    // The root carries the test tag and fills the available width. Of the layout's boxes the video
    // surface and the overlay over it are placed here: pinned to the top, full width at 16:9.
    ConstraintLayout(
        modifier = modifier
            .testTag("PLAYER_TEST_TAG")
            .fillMaxWidth()
    ) {
        // The player's streams are protected content, so the surface is secure.
        PlayerSurface(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(16f / 9f),
            playbackSession = playbackSession,
            isSecure = true,
            onEvent = onEvent
        )
        // The overlay spans the surface: the subtitles while captions are on and a cue is
        // showing, the loading spinner, the error view once an error has occurred (its button
        // closes the player), then the caller's overlay content.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(16f / 9f)
        ) {
            val cueEvent = subtitlesState.cueEvent
            if (subtitlesState.enabled && cueEvent != null) {
                SubtitleContent(Modifier.fillMaxSize(), cueEvent)
            }
            // The spinner shows only while loading with the controls hidden, so it never overlaps
            // visible controls.
            if (loadingState.loading && !visibilityState.visible) {
                LoadingIndicatorSlot(null, Modifier.align(Alignment.Center))
            }
            if (errorState.hasErrorOccurred) {
                ErrorView(
                    modifier = Modifier
                        .fillMaxWidth()
                        .testTag("PLAYER_ERROR_TEST_TAG"),
                    errorViewState = errorState,
                    onDismiss = { onEvent(PlayerIntent.Close) }
                )
            }
            content()
        }
    }
}

/**
 * Hosts the platform surface view inside Compose and binds it to the playback session.
 */
@Suppress("LongParameterList")
@Composable
public fun PlayerSurface(
    modifier: Modifier = Modifier,
    playbackSession: PlaybackSessionControl,
    isSecure: Boolean,
    onEvent: (PlayerUiEvent) -> Unit
) {
    // The surface always fills its bounds; the caller's modifier comes first, so its size
    // constraints apply before fillMaxSize.
    val baseModifier = modifier
        .testTag("PLAYER_SURFACE_VIEW_TEST_TAG")
        .fillMaxSize()
    // The factory runs only when the view is first created, so a change to isSecure takes effect
    // only when the AndroidView is created again.
    val factory = remember(isSecure) { SecureSurfaceFactory(isSecure) }
    // Keyed on the session and callback so that swapping either one builds a new binder; otherwise
    // the view would keep updating against the old session.
    val update = remember(playbackSession, onEvent) { SurfaceSessionBinder(playbackSession, onEvent) }
    // Compose calls update after creation and again on recomposition, keeping the view tied to the
    // current binder.
    AndroidView(
        factory = factory,
        modifier = baseModifier,
        update = update
    )
}
