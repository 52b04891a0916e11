/*
 * Keeps ad break view state in an MVI store fed from three flows (break events, session and
 * timeline), each collected in its own intent launched at construction. Each collector receives
 * this view model, whose public mutable fields are open to it; the timeline job checks breakInfo
 * before writing.
 */
package com.solrotix.disney.media.player.features.ads

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evtetec.dmp.BreakInfo
import com.evtetec.dmp.PlaybackSessionEvent
import com.solrotix.disney.media.player.features.timeline.TimelineInfoWrapper
import com.solrotix.media.init.PlaybackSessionControl
import com.solrotix.mvi.createViewModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

class AdBreakViewModel(
    initialState: AdBreakViewState,
    scope: SavedStateHandle,
    dispatcher: CoroutineDispatcher,
    breakEventFlow: SharedFlow<PlaybackSessionEvent?>,
    sessionFlow: StateFlow<PlaybackSessionControl?>,
    timelineFlow: StateFlow<TimelineInfoWrapper?>
) : ViewModel() {

    val store = createViewModel(
        initialState,
        scope,
        dispatcher
    )

    val viewState: AdBreakViewState = AdBreakViewState()

    val previousViewState: AdBreakViewState =
        AdBreakViewState(inProgress = true)

    var breakInfo: BreakInfo? = null
    var contentEndedJob: Job? = null
    var lastPlayheadPosition = 0L
    var stalledProgressCount = 0

    init {
        // store is declared above init, and Kotlin runs initializers in source order, so it
        // already exists when the intents are launched here.
        with(store) {
            launchIntent {
                // Inside with(store) a bare this no longer names the view model, hence the label.
                AdBreakEventsCollector(breakEventFlow, this@AdBreakViewModel).run(this)
            }
            launchIntent {
                AdBreakMediaStateCollector(sessionFlow, this@AdBreakViewModel).run(this)
            }
            launchIntent(
                AdBreakTimelineCollectorJob(timelineFlow, this@AdBreakViewModel)
            )
        }
    }

    /**
     * After an ad item ends the badge is cleared with a short delay, so the next item of the break
     * can keep it.
     */
    suspend fun onBreakContentEnded() {
        // The caller stays suspended through the job's 500 ms delay, and the intent that hides the
        // badge is launched only after that.
        HideAdBadgeJob(this).invoke(viewModelScope)
    }
}
