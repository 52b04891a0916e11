/*
 * Returns a BoxScope composable lambda that reads the replay, key-play and ad-progress flags and
 * passes them to showTimelineControls. It also passes go-to-live and start-over callbacks, each
 * remembered with onSeek as its key.
 */
package com.solrotix.disney.media.player.ui.components.playercontrols

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.solrotix.disney.media.player.accessibility.AccessibilityText
import com.solrotix.disney.media.player.features.ads.AdBreakViewState
import com.solrotix.disney.media.player.features.streampicker.StreamPickerState
import com.solrotix.disney.media.player.features.timeline.TimelineViewState
import com.solrotix.disney.media.player.ui.components.timeline.showTimelineControls

/**
 * The first showTimelineControls argument is always null here. streamPicker supplies both
 * isGameOnReplay and isKeyPlay, whereas the seek layout reads isKeyPlay from the view state
 * instead.
 */
fun PlayerControlsTimelineLayout(
    timeline: TimelineViewState,
    streamPicker: StreamPickerState,
    adsFeature: AdBreakViewState,
    onSeek: (DisneyMobileEvent) -> Unit,
    accessibility: AccessibilityText
): @Composable BoxScope.() -> Unit = {
    val gameOnReplay = streamPicker.isGameOnReplay
    val isKeyPlay = streamPicker.isKeyPlay
    val onGoToLive = remember(onSeek) { { onSeek(DisneyMobileEvent.GoToLiveClicked) } }
    val onStartOver = remember(onSeek) { { onSeek(DisneyMobileEvent.StartOverClicked) } }
    val adInProgress = adsFeature.inProgress
    showTimelineControls(
        null,
        timeline,
        gameOnReplay,
        isKeyPlay,
        onGoToLive,
        onStartOver,
        accessibility,
        adInProgress
    )
}
