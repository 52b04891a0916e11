/*
 * Returns a BoxScope composable lambda that maps the view state and feature states onto
 * playerControls, turning each button press into a DisneyMobileEvent sent through onEvent. Each
 * callback is remembered with onEvent as its key, so recompositions reuse the same lambda
 * instances until a different onEvent arrives, which avoids handing playerControls new callbacks
 * on every pass.
 */
package com.solrotix.disney.media.player.ui.components.playercontrols

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.solrotix.disney.media.player.accessibility.AccessibilityText
import com.solrotix.disney.media.player.features.AffiliateLogoViewState
import com.solrotix.disney.media.player.features.ads.AdBreakViewState
import com.solrotix.disney.media.player.features.audio.AudioManagementViewState
import com.solrotix.disney.media.player.features.streampicker.StreamPickerState
import com.solrotix.disney.media.player.features.subtitles.SubtitlesViewState
import com.solrotix.disney.media.player.viewmodel.DisneyMediaPlayerViewState

/**
 * The other playerControls arguments are fixed: two false flags, then later a null and another
 * false, all passed by position, so their meaning depends on the parameter order of
 * playerControls. onStreamSelected wraps a stream object of any type in StreamSelected.
 */
fun PlayerControlsLayoutContent(
    viewModel: DisneyMediaPlayerViewState,
    streamPicker: StreamPickerState,
    adsFeature: AdBreakViewState,
    onEvent: (DisneyMobileEvent) -> Unit,
    audioFeature: AudioManagementViewState,
    subtitlesFeature: SubtitlesViewState,
    accessibility: AccessibilityText,
    playbackFeature: AffiliateLogoViewState,
    close: () -> Unit,
): @Composable BoxScope.() -> Unit = {
    val headerControlsUiState = viewModel.headerControlsUiState
    val onContextMenuClick = remember(onEvent) { { onEvent(DisneyMobileEvent.ContextMenuClicked) } }
    val onStreamSelected = remember(onEvent) {
        { stream: Any -> onEvent(DisneyMobileEvent.StreamSelected(stream)) }
    }
    val onAudioClick = remember(onEvent) { { onEvent(DisneyMobileEvent.AudioClicked) } }
    val onSubtitlesClick = remember(onEvent) { { onEvent(DisneyMobileEvent.SubtitlesClicked) } }
    val upselling = remember(onEvent) { { onEvent(DisneyMobileEvent.UpsellClicked) } }
    playerControls(
        Modifier,
        headerControlsUiState,
        false,
        false,
        onContextMenuClick,
        onStreamSelected,
        onAudioClick,
        onSubtitlesClick,
        audioFeature,
        subtitlesFeature,
        accessibility,
        playbackFeature,
        null,
        false,
        upselling,
        close
    )
}
