package com.solrotix.disney.media.player.features.ads

import androidx.lifecycle.ViewModel
import androidx.lifecycle.m0
import com.evtetec.dmp.BreakInfo
import com.solrotix.disney.media.player.features.timeline.TimelineInfoWrapper
import com.solrotix.disney.media.player.viewmodel.DmpAiringsWrapper
import com.solrotix.mvi.MviHelpers
import com.solrotix.mvi.MviViewModel2
import kotlinx.coroutines.c1
import kotlinx.coroutines.d2
import kotlinx.coroutines.flow.x0
import kotlinx.coroutines.flow.y0

/**
 * Holds ad break state and starts one collector intent per input flow when constructed.
 */
class AdBreakViewModel(
    initialState: AdBreakViewState,
    scope: m0,
    dispatcher: c1,
    breakEventFlow: x0<BreakEvent>,
    sessionFlow: y0<DmpAiringsWrapper?>,
    timelineFlow: y0<TimelineInfoWrapper?>
) : ViewModel() {

    val store = MviHelpers.createViewModel<AdBreakViewState, MviViewModel2<AdBreakViewState>>(
        this,
        initialState,
        scope,
        dispatcher
    )

    val viewState: AdBreakViewState = AdBreakViewState()

    val previousViewState: AdBreakViewState =
        AdBreakViewState(inProgress = true)

    /**
     * Non-null while an ad break is active; the timeline collector checks it before clearing the
     * badge.
     */
    var breakInfo: BreakInfo? = null
    var hideBadgeJob: d2? = null
    var lastTimelinePosition = 0L
    var badgeCounter = 0

    /**
     * All three collectors start at construction, so the flows must be ready before this view
     * model exists.
     */
    init {
        with(store) {
            launchIntent(
                AdBreakEventsCollectorJob(breakEventFlow, this@AdBreakViewModel)
            )
            launchIntent(
                AdBreakMediaStateCollectorJob(sessionFlow, this@AdBreakViewModel)
            )
            launchIntent(
                AdBreakTimelineCollectorJob(timelineFlow, this@AdBreakViewModel)
            )
        }
    }
}
