/*
 * Feeds playback-session events into the ad-break store and keeps the break info, last seen
 * playhead and a stall counter on the view model as state shared between events. Each event is
 * routed by kind to break or break-content handling, and a null event resets that tracking.
 * Updates go through reduce, either as inline copies that show the ad badge or as selectors that
 * bring back the view model's own view state. Content-ended handling runs as a job on the
 * view-model scope, and later content starts and break ends cancel it.
 */
package com.solrotix.disney.media.player.features.ads

import androidx.lifecycle.viewModelScope
import com.evtetec.dmp.BreakContentSubtype
import com.evtetec.dmp.BreakContentType
import com.evtetec.dmp.PlaybackSessionEvent
import com.solrotix.mvi.MviViewModel2
import com.solrotix.mvi.reduce
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

internal class AdBreakEventsCollector(
    private val events: SharedFlow<PlaybackSessionEvent?>,
    private val viewModel: AdBreakViewModel,
) {
    /**
     * A SharedFlow collection never completes normally, so this suspends until the caller's
     * coroutine is cancelled.
     */
    suspend fun run(mviStore: MviViewModel2<AdBreakViewState>) {
        events.collect(BreakEventCollector(viewModel, mviStore))
    }

    private class BreakEventCollector(
        private val viewModel: AdBreakViewModel,
        private val mviStore: MviViewModel2<AdBreakViewState>,
    ) : FlowCollector<PlaybackSessionEvent?> {
        override suspend fun emit(value: PlaybackSessionEvent?) {
            when (value) {
                is PlaybackSessionEvent.BreakEvent -> onBreakEvent(value)
                is PlaybackSessionEvent.BreakContentEvent -> onBreakContentEvent(value)
                // A null event clears break tracking but leaves the view state as it is.
                null -> {
                    viewModel.breakInfo = null
                    viewModel.lastPlayheadPosition = 0L
                    viewModel.stalledProgressCount = 0
                }
                else -> Unit
            }
        }

        private suspend fun onBreakEvent(event: PlaybackSessionEvent.BreakEvent) {
            when (event) {
                is PlaybackSessionEvent.BreakStartedEvent -> {
                    viewModel.breakInfo = event.breakInfo
                    viewModel.lastPlayheadPosition = 0L
                    viewModel.stalledProgressCount = 0
                    val subType = event.breakInfo.subType
                    // Only video-creative or passthrough breaks with a positive duration show the
                    // badge, and a null duration counts as zero; otherwise the view model's view
                    // state is used.
                    if ((subType == BreakContentSubtype.VideoCreative || subType == BreakContentSubtype.PassthroughAds) &&
                        (event.breakInfo.duration ?: 0L) > 0L
                    ) {
                        mviStore.reduce { copy(adBadge = true, learnMoreUrl = null) }
                    } else {
                        mviStore.reduce { viewModel.viewState }
                    }
                }
                is PlaybackSessionEvent.BreakEndedEvent -> {
                    viewModel.contentEndedJob?.cancel()
                    viewModel.breakInfo = null
                    viewModel.lastPlayheadPosition = 0L
                    viewModel.stalledProgressCount = 0
                    mviStore.reduce(AdBreakStateSelector(viewModel))
                }
                is PlaybackSessionEvent.BreakProgressEvent -> {
                    val contextPlayheadPosition = event.contextPlayheadPosition
                    // Progress events supply the break info, so the countdown still has a duration
                    // if the start event was missed.
                    if (viewModel.breakInfo != event.breakInfo) {
                        viewModel.breakInfo = event.breakInfo
                    }
                    // Only forward movement redraws the countdown. With the last position at 5000,
                    // three events at 4000 change nothing until the third, which accepts 4000, so
                    // a later 4500 counts as forward.
                    if (contextPlayheadPosition > viewModel.lastPlayheadPosition) {
                        viewModel.lastPlayheadPosition = contextPlayheadPosition
                        viewModel.stalledProgressCount = 0
                        mviStore.reduce(AdBreakCountdownReducer(viewModel, contextPlayheadPosition))
                    } else if (++viewModel.stalledProgressCount >= 3) {
                        // Accept the reported position after repeated progress events that did not advance
                        viewModel.lastPlayheadPosition = contextPlayheadPosition
                        viewModel.stalledProgressCount = 0
                    }
                }
                else -> Unit
            }
        }

        private suspend fun onBreakContentEvent(event: PlaybackSessionEvent.BreakContentEvent) {
            when (event) {
                is PlaybackSessionEvent.BreakContentStartedEvent -> {
                    viewModel.contentEndedJob?.cancel()
                    val breakContent = event.breakContent
                    val contentSubtype = breakContent.subtype
                    // Ad-service video or passthrough content with a positive duration shows the
                    // badge, with its click URL as the learn-more link.
                    if (breakContent.type == BreakContentType.AdServiceContent &&
                        (contentSubtype == BreakContentSubtype.VideoCreative || contentSubtype == BreakContentSubtype.PassthroughAds) &&
                        breakContent.durationMs > 0L
                    ) {
                        // Content at index 1 restarts playhead tracking, so a position left over
                        // from an earlier break does not stall the countdown.
                        if (breakContent.index == 1) {
                            viewModel.lastPlayheadPosition = 0L
                            viewModel.stalledProgressCount = 0
                        }
                        val clickUrl = breakContent.clickUrl
                        mviStore.reduce { copy(adBadge = true, learnMoreUrl = clickUrl) }
                    } else {
                        val breakSubtype = viewModel.breakInfo?.subType
                        // Other content restores the default state only when the enclosing break
                        // is not itself a badged ad break.
                        if (breakSubtype != BreakContentSubtype.VideoCreative && breakSubtype != BreakContentSubtype.PassthroughAds) {
                            mviStore.reduce { viewModel.viewState }
                        }
                    }
                }
                is PlaybackSessionEvent.BreakContentEndedEvent -> {
                    viewModel.contentEndedJob?.cancel()
                    // This replaces any earlier pending job, so only the latest content end runs
                    // onBreakContentEnded.
                    viewModel.contentEndedJob = viewModel.viewModelScope.launch {
                        viewModel.onBreakContentEnded()
                    }
                }
                else -> Unit
            }
        }
    }
}
