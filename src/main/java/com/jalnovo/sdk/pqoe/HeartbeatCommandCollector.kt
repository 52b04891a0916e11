/*
 * Turns timer commands into a repeating heartbeat loop for the playback session manager. START
 * replaces any running loop with a coroutine that, on each tick, either emits a playhead sample
 * and a periodic heartbeat or records the time since the last playing heartbeat. RESET stops the
 * loop and sends START or IDLE back through the manager's command flow. The current job sits in a
 * shared mutable holder, so each command sees the job left by the previous one.
 */
package com.jalnovo.sdk.pqoe

import com.jalnovo.sdk.pqoe.models.HeartbeatSampleType
import com.jalnovo.sdk.pqoe.models.PlayheadData
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.FlowCollector

internal class HeartbeatCommandCollector(
    private val timerJob: Ref.ObjectRef<Job?>,
    private val scope: CoroutineScope,
    private val manager: PqoeSessionManager
) : FlowCollector<TimerCommand> {

    override suspend fun emit(value: TimerCommand) {
        when (value) {
            TimerCommand.START -> {
                // Cancelling first means a second START replaces the loop in the holder instead of
                // adding another one.
                timerJob.element?.cancel()
                timerJob.element = scope.launch {
                    // The flag is read before each tick, so clearing it ends the loop after the
                    // current delay, not at once.
                    while (isActive && manager.isHeartbeatAllowed.get()) {
                        if (manager.lastPlayingHeartbeatTimestamp > 0
                            && manager.sessionState.heartbeatPlaybackDuration > 0
                        ) {
                            // One metrics snapshot feeds both the playhead sample and the
                            // heartbeat, so both report the same position.
                            val playbackMetrics = manager.playbackMetricsProvider.getPlaybackMetrics()
                            manager._playheadDataFlow.emit(
                                PlayheadData(
                                    playbackMetrics.playbackContext.playheadPosition,
                                    manager.timestampProvider.now()
                                )
                            )
                            manager.handleHeartbeatEvents(
                                manager.platformMetricsProvider.networkType(),
                                manager.timestampProvider.monotonicTimestamp(),
                                playbackMetrics,
                                manager.platformMetricsProvider.availableCpuPercentage(),
                                manager.platformMetricsProvider.availableMemoryMb(),
                                HeartbeatSampleType.periodic,
                                true
                            )
                        } else {
                            // No periodic heartbeat yet: only record the time elapsed since the last playing heartbeat
                            val timeSinceLastHeartbeat =
                                manager.timestampProvider.now() - manager.lastPlayingHeartbeatTimestamp
                            // With a last timestamp of 0 the result is just now(); for example,
                            // now 10000 and last 7500 give 2500.
                            manager.sessionState = manager.sessionState.copy(
                                timeSinceLastHeartbeat = timeSinceLastHeartbeat
                            )
                        }
                        // The interval is in seconds; for example, 10 gives a delay of 10000 ms.
                        delay(manager.config.heartbeatReportingInterval * 1000L)
                    }
                }
            }

            TimerCommand.RESET -> {
                timerJob.element?.cancel()
                // A positive timestamp means playback has already produced a heartbeat, so the
                // loop restarts; otherwise the timer goes idle.
                if (manager.lastPlayingHeartbeatTimestamp > 0) {
                    manager.commandFlow.emit(TimerCommand.START)
                } else {
                    manager.commandFlow.emit(TimerCommand.IDLE)
                }
            }

            // IDLE cancels nothing, so after RESET the loop stays stopped until the next START.
            TimerCommand.IDLE -> {}
        }
    }
}
