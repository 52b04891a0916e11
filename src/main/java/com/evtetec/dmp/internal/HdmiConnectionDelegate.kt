/*
 * Relays service-level HDMI plug events into one playback session. The init block starts
 * collecting on the given scope, keeps only HdmiConnectionEvent, and forwards each isPlugged value
 * both as a Conviva event and as a session event. Collection lasts as long as that scope; clear
 * adds nothing beyond the parent's behaviour.
 */
package com.evtetec.dmp.internal

import com.evtetec.dmp.PlaybackServiceEvent
import com.evtetec.dmp.PlaybackSessionEvent
import com.evtetec.dmp.internal.conviva.ConvivaEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch
import logcat.logcat

/**
 * Delegate for handling [PlaybackServiceEvent.HdmiConnectionEvent].
 */
internal class HdmiConnectionDelegate(
    private val playbackSessionId: String,
    private val convivaEventFlow: MutableSharedFlow<ConvivaEvent>,
    private val sessionEvents: MutableSharedFlow<PlaybackSessionEvent>,
    scope: CoroutineScope,
    playbackServiceEvents: Flow<PlaybackServiceEvent>
) : PlaybackSessionDelegate {

    init {
        // Collection starts during construction, so events emitted before this delegate exists are
        // seen only if the source flow replays them.
        scope.launch {
            playbackServiceEvents
                .filterIsInstance<PlaybackServiceEvent.HdmiConnectionEvent>()
                .collect { this@HdmiConnectionDelegate.onHdmiConnectionEvent(it) }
        }
    }

    private fun onHdmiConnectionEvent(event: PlaybackServiceEvent.HdmiConnectionEvent) {
        logcat { "[$playbackSessionId] HDMI connection event: isPlugged=${event.isPlugged}" }
        // tryEmit never suspends; if a flow has no buffer room the value is lost, and neither
        // Boolean result is checked.
        convivaEventFlow.tryEmit(ConvivaEvent.OnHdmiConnectionEvent(event.isPlugged))
        sessionEvents.tryEmit(PlaybackSessionEvent.HdmiConnectionEvent(event.isPlugged))
    }

    override fun clear() {
        super.clear()
    }
}
