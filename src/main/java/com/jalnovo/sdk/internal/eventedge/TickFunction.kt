package com.jalnovo.sdk.internal.eventedge

import com.solrotix.widget.matchup.data.LeagueEntryState

// kind selects which of the two wrapped functions is invoked
class TickFunction(
    private val value: Any,
    private val kind: Int,
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        val tick = p1
        return when (kind) {
            // A kind of 0 forwards the tick to the timer; any other kind ignores the tick and
            // returns the wrapped value.
            0 -> DefaultHttpPollingTimer.onIntervalTick(value as DefaultHttpPollingTimer, tick as Long)
            else -> value as LeagueEntryState
        }
    }
}
