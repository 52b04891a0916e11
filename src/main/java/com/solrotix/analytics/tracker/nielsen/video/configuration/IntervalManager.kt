/*
 * Polls the playback position once per second while enabled and reports each new whole second
 * above zero through onTick. startIntervalUpdate builds the polling flow and launches it in the
 * shared scope. clearJob disables it and cancels the running job. isEnabled must be true before
 * startIntervalUpdate runs; otherwise takeWhile ends the flow at its first emission.
 */
package com.solrotix.analytics.tracker.nielsen.video.configuration

import com.solrotix.analytics.app.publisher.PlaybackPublisherData
import com.solrotix.logging.Loggable
import com.solrotix.logging.logDebug
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.cancellable
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.takeWhile
import kotlinx.coroutines.launch

internal class IntervalManager(
    private val scope: CoroutineScope,
    val onTick: (Long) -> Unit,
    val playbackPublisherData: PlaybackPublisherData,
) : Loggable {
    var job: Job? = null
    var isEnabled: Boolean = false

    fun startIntervalUpdate() {
        scope.launch {
            // Emits the current playback position once per second.
            val infiniteInterval =
                flow {
                    while (true) {
                        val position = playbackPublisherData.currentPosition()
                        logDebug { "IntervalManager.startIntervalUpdate position: $position" }
                        emit(position)
                        delay(1000L)
                    }
                }
            // job is only assigned once the outer coroutine runs, so it stays null until then.
            job =
                infiniteInterval
                    .takeWhile { isEnabled }
                    .map { it / 1000 }
                    .filter { it > 0 }
                    .distinctUntilChanged()
                    .onEach {
                        logDebug { "IntervalManager.startIntervalUpdate updated to: $it" }
                        onTick(it)
                    }
                    .cancellable()
                    .launchIn(scope)
        }
    }

    fun clearJob() {
        // Clearing the flag first makes takeWhile stop the flow at its next emission, even before
        // the cancellation below completes.
        isEnabled = false

        // Cancellation runs asynchronously; job is nulled immediately after, so the current job is
        // captured before launching.
        val currentJob = job
        scope.launch {
            currentJob?.cancelAndJoin()
        }

        job = null
    }
}
