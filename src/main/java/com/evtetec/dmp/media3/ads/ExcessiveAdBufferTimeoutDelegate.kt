package com.evtetec.dmp.media3.ads

import com.evtetec.dmp.PlaybackSessionEvent
import com.evtetec.dmp.PlaybackSessionState
import com.evtetec.dmp.internal.PlaybackSessionDelegate
import com.evtetec.dmp.internal.sgai.SgaiEvent
import com.evtetec.dmp.sgai.util.AdsLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Monitors for buffering time during ad playback, and fires [onTimeout] if too long
 * of a buffer occurs.
 *
 * The timer activates when both conditions hold:
 * - An ad break is in progress ([PlaybackSessionEvent.BreakContentStartedEvent] received,
 *   cleared on [PlaybackSessionEvent.BreakContentEndedEvent] or [SgaiEvent.BreakCompletedEvent])
 * - Playback is rebuffering ([PlaybackSessionEvent.PlaybackSessionStateChangedEvent]
 *   with [PlaybackSessionState.Rebuffering])
 *
 * If both conditions remain true for [timeoutMs] ms, [onTimeout] is called.
 *
 * @param timeoutMs Time in ms to tolerate excessive ad buffering.
 * @param sessionScope [CoroutineScope] that runs the event collectors and the timer.
 * @param onTimeout Callback to fire when break has excessive buffering during an ad break.
 * @param events Flow of playback session events.
 * @param sgaiEventFlow Flow of internal SGAI events (e.g. [SgaiEvent.BreakCompletedEvent]).
 */
internal class ExcessiveAdBufferTimeoutDelegate(
    private val timeoutMs: Long,
    private val sessionScope: CoroutineScope,
    private val onTimeout: () -> Unit,
    private val events: Flow<PlaybackSessionEvent>,
    private val sgaiEventFlow: MutableSharedFlow<SgaiEvent>
) : PlaybackSessionDelegate {

    internal var isRebuffering = false
        private set
    internal var isBreakActive = false
        private set
    var timerJob: Job? = null
        private set

    private var playbackEventCollectJob: Job? = sessionScope.launch {
        events
            .filter { event ->
                event is PlaybackSessionEvent.PlaybackSessionStateChangedEvent ||
                    event is PlaybackSessionEvent.BreakContentStartedEvent ||
                    event is PlaybackSessionEvent.BreakContentEndedEvent
            }
            .collect(::onPlaybackSessionEvent)
    }

    private var breakCompletedCollectJob: Job? = sessionScope.launch {
        sgaiEventFlow
            .filterIsInstance<SgaiEvent.BreakCompletedEvent>()
            .collect {
                AdsLogger.d { "ExcessiveAdBufferTimeoutDelegate BreakCompletedEvent, stopping timer" }
                // This ends the break the same way BreakContentEndedEvent does.
                isBreakActive = false
                checkBufferingState()
            }
    }

    private fun onPlaybackSessionEvent(event: PlaybackSessionEvent) {
        when (event) {
            is PlaybackSessionEvent.PlaybackSessionStateChangedEvent -> {
                // Any state other than Rebuffering clears the flag.
                isRebuffering = (event.newState == PlaybackSessionState.Rebuffering)
            }
            is PlaybackSessionEvent.BreakContentStartedEvent -> {
                isBreakActive = true
            }
            is PlaybackSessionEvent.BreakContentEndedEvent -> {
                isBreakActive = false
            }
            // Other events change neither flag.
            else -> Unit
        }
        // Every event re-runs the check. Leaving rebuffering or ending the break cancels a pending
        // timer. With timeoutMs = 5000, rebuffering that begins 1s into a break fires at 6s.
        checkBufferingState()
    }

    override fun clear() {
        // Collectors are cancelled before the timer, so no late event can start a new one after
        // clear.
        playbackEventCollectJob?.cancel()
        playbackEventCollectJob = null

        breakCompletedCollectJob?.cancel()
        breakCompletedCollectJob = null

        stopTimer()
    }

    private fun checkBufferingState() {
        AdsLogger.d {
            "ExcessiveAdBufferTimeoutDelegate checkBufferingState " +
                "isRebuffering=$isRebuffering " +
                "isBreakActive=$isBreakActive"
        }
        if (isRebuffering && isBreakActive) {
            startTimer()
        } else {
            stopTimer()
        }
    }

    fun startTimer() {
        // A timeout of zero or less turns the check off. While a timer is pending, further
        // matching events do not restart it, so the countdown runs from the first moment both
        // conditions held.
        if (timeoutMs <= 0 || timerJob != null) return
        AdsLogger.d { "ExcessiveAdBufferTimeoutDelegate starting timer (${timeoutMs}ms)" }
        timerJob = sessionScope.launch {
            delay(timeoutMs)
            if (!isActive) return@launch
            // Both flags are read again when the delay ends, so onTimeout only fires if the break
            // and rebuffering still hold at that moment.
            if (isBreakActive && isRebuffering) {
                AdsLogger.w { "ExcessiveAdBufferTimeoutDelegate firing skipping ad pod due to buffering" }
                onTimeout()
            } else {
                AdsLogger.d { "ExcessiveAdBufferTimeoutDelegate timer elapsed but conditions no longer met" }
            }
            // Clearing the job lets a later event start a new countdown. No timer restarts on its
            // own after firing.
            timerJob = null
        }
    }

    fun stopTimer() {
        timerJob?.let {
            AdsLogger.d { "ExcessiveAdBufferTimeoutDelegate stopping timer" }
            it.cancel()
            timerJob = null
        }
    }
}
