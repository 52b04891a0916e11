package com.fentatia.player.delegates

import android.annotation.SuppressLint

import com.fentatia.player.PlayerEvents
import com.fentatia.player.event.Schedule

/**
 * Drives the up-next card from the up-next schedule and the player clock: the card is visible from
 * the schedule's start time for its duration, counting down the time remaining, and when the
 * countdown runs out while the card shows, the next item is requested. A schedule without a start
 * time clears the previous one and hides the card; one without a duration keeps the card up from
 * its start on, with no countdown.
 */
class UpNextTimeDelegate(private val events: PlayerEvents) : ControllerDelegate {

    var schedule: Schedule? = null
    var isVisible = false

    init {
        initialize()
    }

    @SuppressLint("CheckResult")
    private fun initialize() {
        events.upNext().onUpNextSchedule()
            .subscribe { onUpNextSchedule(it) }

        events.onTimeChanged().onBackpressureDrop()
            .subscribe { onTimeChanged(it) }
    }

    fun onUpNextSchedule(schedule: Schedule) {
        this.schedule = schedule.takeIf { it.startTimeMs != null }
        if (this.schedule == null) {
            updateVisibility(false)
        }
    }

    fun onTimeChanged(timeInMilliseconds: Long) {
        val startTimeMs = schedule?.startTimeMs ?: return
        val durationMs = schedule?.durationMs
        when {
            timeInMilliseconds < startTimeMs -> updateVisibility(false)
            durationMs == null -> updateVisibility(true)
            timeInMilliseconds < startTimeMs + durationMs -> {
                updateVisibility(true)
                events.upNext().timeRemaining(startTimeMs + durationMs - timeInMilliseconds)
            }
            else -> {
                // The countdown ran out: the request goes out once, as the card goes away.
                if (isVisible) {
                    events.upNext().timeRemaining(0)
                    events.upNext().playNextRequested()
                }
                updateVisibility(false)
            }
        }
    }

    private fun updateVisibility(visible: Boolean) {
        if (isVisible != visible) {
            isVisible = visible
            events.upNext().setVisibility(visible)
        }
    }
}
