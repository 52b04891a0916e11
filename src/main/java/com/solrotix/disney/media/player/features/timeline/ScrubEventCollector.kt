package com.solrotix.disney.media.player.features.timeline

import androidx.compose.foundation.text.modifiers.t
import com.evtetec.commerce.prism.components.ComponentDispatchFunction
import com.evtetec.dmp.PlaybackSessionEvent
import com.solrotix.disney.media.player.analytics.actions.AnalyticsAction
import com.solrotix.disney.media.player.extension.scaleDuration
import kotlinx.coroutines.flow.debounce
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

/**
 * Collects the debounced timeline events of the scrub flow and applies them to the store.
 */
class ScrubEventCollector(private val viewModel: TimelineViewModel) {
    suspend fun collect() {
        // Debouncing drops events that arrive in quick succession, so only the last event of a
        // burst is handled.
        t.j(viewModel.scrubFlow).debounce(ComponentDispatchFunction(2)).collect {
            val timelineState = viewModel.timelineState
            val store = viewModel.store
            when (it) {
                is TimelineEvent.ScrubEvent -> {
                    // Remember whether playback was running when scrubbing started
                    if (viewModel.scrubState == ScrubState.NotScrubbing) {
                        // Only the first scrub event after NotScrubbing records this; later ones
                        // keep the original playback state.
                        viewModel.scrubState = if (viewModel.isPlaying()) {
                            ScrubState.PlayingBeforeScrubbed
                        } else {
                            ScrubState.PausingBeforeScrubbed
                        }
                    }
                    val state = timelineState.value
                    // With no timeline info yet, no position can be derived, so the event is
                    // dropped.
                    state?.let { info ->
                        val duration = info.adjustedDuration
                        val position = it.percentage.scaleDuration(duration)
                        val endPosition = it.endPercentage.scaleDuration(duration)
                        // The offset shifts the position into the adjusted timeline; for example,
                        // 60 s minus an offset of 10 000 ms gives 50 s.
                        val newPosition = position - info.getAdjustedTimelineInfo().offsetMillis.milliseconds

                        store.handlerLaunch(ScrubEventHandler(viewModel, newPosition, endPosition, position))

                        store.handlerLaunchFlow(ThumbnailUpdateHandler(viewModel, newPosition))
                    }
                }
                is TimelineEvent.SeekEvent -> {
                    val current = timelineState.value
                    // While the position is locked, the last percentage keeps its earlier value.
                    if (current != null && !current.isPositionLocked.value) {
                        viewModel.lastPercentage = it.percentage
                    }

                    val percentage = it.percentage
                    val analyticsActions = viewModel.analyticsActions
                    val contentState = viewModel.contentState

                    timelineState.value?.let { info ->
                        val previousPosition = store.container.state.value.scrubPosition ?: Duration.ZERO
                        val newPosition = percentage.scaleDuration(info.adjustedDuration)
                        // The label joins both content labels with a colon; a missing label
                        // becomes empty, giving just ":" when both are absent.
                        val label = "${contentState.value?.primaryLabel.orEmpty()}:" +
                            contentState.value?.secondaryLabel.orEmpty()

                        // Equal positions count as a backward scrub.
                        if (previousPosition < newPosition) {
                            analyticsActions.handle(AnalyticsAction.ProgressBarScrubForward(label))
                        } else {
                            analyticsActions.handle(AnalyticsAction.ProgressBarScrubBackward(label))
                        }

                        // Scrubbing is ended before the seek handlers are launched.
                        store.handlerLaunch(ScrubEndHandler())
                        store.handlerLaunch(SeekPositionHandler(info, percentage))
                        store.handlerLaunch(SeekStateHandler(percentage, info, viewModel))
                        store.handlerLaunchFlow(SeekThumbnailHandler(percentage, info, viewModel))
                    }
                }
                is TimelineEvent.TimelineInfoEvent -> {
                    val breakEvent = it.breakEvent
                    // Only a running break keeps the last percentage
                    val activeBreak = if (breakEvent is PlaybackSessionEvent.BreakEndedEvent ||
                        breakEvent !is PlaybackSessionEvent.BreakEvent &&
                        breakEvent !is PlaybackSessionEvent.BreakContentEvent
                    ) {
                        null
                    } else {
                        breakEvent
                    }
                    // The last percentage is kept while a break is running or playback is not
                    // playing.
                    if (activeBreak == null && viewModel.isPlaying()) {
                        viewModel.lastPercentage = null
                    }
                    it.timelineInfoWrapper?.let { info ->
                        store.handlerLaunch(TimelineInfoHandler(viewModel, info))
                    }
                }
            }
        }
    }
}
