package com.solrotix.fantasy.application.telemetry

import com.evtetec.TimeProvider
import java.util.concurrent.TimeUnit

class SessionTelxBuilder {
    private var startTimeStamp = TimeProvider.currentTimeMillis()
    private var lastSession: FantasySessionTelxContext? = null

    /**
     * The conversion truncates, so 1999 ms elapsed reports 1 second.
     */
    private val timeSinceLaunchSeconds: Long
        get() = TimeUnit.SECONDS.convert(TimeProvider.currentTimeMillis() - startTimeStamp, TimeUnit.MILLISECONDS)

    /** Create a Fantasy session context. */
    fun build(): FantasySessionTelxContext =
        FantasySessionTelxContext(
                timeSinceLaunchSeconds = timeSinceLaunchSeconds,
                lastSessionContext = lastSession
            )

    /** Create a session summary event. */
    fun createSummary() = SessionSummaryEvent(timeSinceLaunchSeconds)

    /** Resets to a new session, keeping the finished one as the last session. */
    fun reset() {
        // This is built before the start time moves, so it holds the full length of the session
        // that just ended.
        this.lastSession = FantasySessionTelxContext(
            timeSinceLaunchSeconds = timeSinceLaunchSeconds
        )
        // Restarting the clock here makes later build and createSummary calls count from the new
        // session.
        this.startTimeStamp = TimeProvider.currentTimeMillis()
    }
}
