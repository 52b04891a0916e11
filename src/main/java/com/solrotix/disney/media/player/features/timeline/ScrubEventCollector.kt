/*
 * Turns the view model's scrub flow into store intents and analytics. After debouncing, events
 * split by kind. Scrub events record whether playback was running and launch scrub and seek
 * intents. Seek events report the scrub direction and launch the end-of-scrub steps. Timeline info
 * events may clear the remembered percentage and push new timeline info. Every branch reads the
 * timeline state as it is when the event is handled, and the branches share the view model's
 * scrubState and lastPercentage fields.
 */
package com.solrotix.disney.media.player.features.timeline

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
    /**
     * Suspends for as long as the scrub flow is collected. A newer event replaces a pending scrub
     * event, so a seek that arrives within 10 ms of a scrub event drops that scrub event.
     */
    suspend fun collect() {
        // Debouncing drops events that arrive in quick succession, so only the last event of a
        // burst is handled.
        // Scrub events wait 10 ms for a newer one; seek and timeline events pass at once.
        viewModel.scrubFlow.debounce { event ->
            when (event) {
                is TimelineEvent.ScrubEvent -> 10L
                is TimelineEvent.SeekEvent, is TimelineEvent.TimelineInfoEvent -> 0L
            }
        }.collect {
            val timelineState = viewModel.timelineState
            val store = viewModel.store
            when (it) {
                is TimelineEvent.ScrubEvent -> {
                    // Remember whether playback was running when scrubbing started
                    if (viewModel.scrubState == ScrubState.NotScrubbing) {
                        viewModel.scrubState = if (viewModel.isPlaying()) {
                            ScrubState.PlayingBeforeScrubbed
                        } else {
                            ScrubState.PausingBeforeScrubbed
                        }
                    }
                    // When the timeline is null the event is dropped, but scrubState has already
                    // been set.
                    val state = timelineState.value
                    state?.let { info ->
                        val duration = info.adjustedDurationMs
                        val position = scaleDuration(it.newPercentage, duration)
                        val endPosition = scaleDuration(it.oldPercentage, duration)
                        // The adjusted position is moved back by adjustedOffsetMs: a 60 s position
                        // with a 5000 ms offset gives 55 s, while endPosition keeps no offset.
                        val newPosition = position - info.adjustedTimelineInfo.adjustedOffsetMs.milliseconds

                        store.launchIntent { ScrubIntent(viewModel, newPosition, endPosition, position)(this) }

                        store.launchIntent { ScrubSeekIntent(viewModel, newPosition)(this) }
                    }
                }
                is TimelineEvent.SeekEvent -> {
                    val current = timelineState.value
                    // The cast needs durationInfo's value to be a Boolean, and the percentage is
                    // stored only when that value is false.
                    if (current != null && !(current.durationInfo.value as Boolean)) {
                        viewModel.lastPercentage = it.percentage
                    }

                    val percentage = it.percentage
                    val analyticsActions = viewModel.analyticsActions
                    val contentState = viewModel.contentState

                    timelineState.value?.let { info ->
                        val previousPosition = store.getState().value.currentSeekPosition ?: Duration.ZERO
                        val newPosition = scaleDuration(percentage, info.adjustedDurationMs)
                        // A missing id or title becomes empty, so with no content the label is
                        // just ":".
                        val label = "${contentState.value?.videoId.orEmpty()}:" +
                            contentState.value?.title.orEmpty()

                        if (previousPosition < newPosition) {
                            analyticsActions.handle(AnalyticsAction.ProgressBarScrubForward(label))
                        } else {
                            analyticsActions.handle(AnalyticsAction.ProgressBarScrubBackward(label))
                        }

                        // All four end steps get the same percentage and timeline info taken for
                        // this event.
                        store.launchIntent { ScrubEndIntent()(this) }
                        store.launchIntent { ScrubEndStateEmitter(info, percentage) }
                        store.launchIntent { ScrubEndSeekEmitter(viewModel, percentage, info) }
                        store.launchIntent { viewModel.ScrubEndSeekRunner(percentage, info) }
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
                    // Paused playback or a running break keeps lastPercentage, while a
                    // BreakEndedEvent during playback clears it.
                    if (activeBreak == null && viewModel.isPlaying()) {
                        viewModel.lastPercentage = null
                    }
                    // A null wrapper skips only the timeline update, because the percentage check
                    // above has already run.
                    it.timelineInfoWrapper?.let { info ->
                        store.launchIntent { UpdateTimelineEmitter(viewModel, info) }
                    }
                }
            }
        }
    }
}
