package com.evtetec.dmp.internal.programboundary

import com.evtetec.dmp.internal.eventedge.AiringState
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds
import kotlin.time.DurationUnit

internal class AwaitCloseToProgramBoundaryCollector(
    private val downstream: FlowCollector<Long>,
    private val nextAiring: AiringState,
    private val loggedOnce: Ref.BooleanRef,
    private val checker: ProgramBoundaryRightsChecker
) : FlowCollector<Long> {
    /**
     * value is the playhead position in ms; nextAiringSeconds is truncated toward zero and is
     * negative once the start has passed.
     */
    override suspend fun emit(value: Long) {
        // Convert the difference between the airing start and the playhead
        // position into seconds
        val nextAiringSeconds: Long =
            (nextAiring.scheduleStart.millis - value).milliseconds.inWholeSeconds
        // Logged only once
        if (!loggedOnce.element) {
            // The flag is set before logging and is shared through the Ref, so later emissions
            // skip the message.
            loggedOnce.element = true
            val checkRightsTimeWindow: Long = checker.config.rightsCheckTimeWindowSecs
            // If we are not within the window, provide a message showing the wait time and window setting
            val waitSeconds: Long = nextAiringSeconds - checkRightsTimeWindow
            // Example: airing 300s away with a 120s window gives a 180s wait, shown as "3
            // minutes". Zero or negative waits are shown in seconds.
            val displayedWait =
                // Under a minute show it in seconds, otherwise in whole minutes
                if (waitSeconds < 60) "$waitSeconds seconds"
                else "${waitSeconds.seconds.toLong(DurationUnit.MINUTES)} minutes"
            if (waitSeconds > 0) {

                checker.debug {
                    "waiting ~ $displayedWait until we are close to the check rights time window ($checkRightsTimeWindow" +
                            "s), PDT:${value.toLocalTimeZone()}"
                }
            } else {
                checker.debug {
                    "we are at the check rights time window ($checkRightsTimeWindow" +
                            "s)"
                }
            }
        }
        // The number of seconds until the program boundary should be in the
        // rights time window given in the config
        if (nextAiringSeconds <= checker.config.rightsCheckTimeWindowSecs) {
            // Positions outside the window are dropped; downstream gets the seconds remaining,
            // possibly zero or negative.
            downstream.emit(nextAiringSeconds)
        }
    }
}
