package com.jalnovo.sdk.internal.eventedge

import com.jalnovo.sdk.session.EventEmitter

/**
 * processResponse receives each poll result (null for a failed poll); onTick fires when the timer elapses.
 */
interface HttpPollingTimer {
    fun processResponse(pollResponse: PollResponse?)
    fun startTimer()
    fun stopTimer()
    fun restart()
    val onTick: EventEmitter<Any>
}
