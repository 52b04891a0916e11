/*
 * Registers one listener on PlaybackServiceListeners, emits one event through it and expects
 * exactly one delivery.
 */
package com.evtetec.dmp.internal.utils

import com.evtetec.dmp.PlaybackServiceEvent
import com.evtetec.dmp.PlaybackServiceListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import org.junit.Assert.assertEquals
import org.junit.Test

/** The playback service's listeners, fed through its event flow as the service builds them. */
class PlaybackServiceListenersTest {

    @Test
    fun eachEventReachesAListenerOnce() {
        // replay = 1 keeps the last event for later collectors, so the single-entry check also
        // shows the listener does not get the event a second time from the replay. DROP_OLDEST
        // with 63 extra slots means an emit never suspends.
        val listeners = PlaybackServiceListeners(
            CoroutineScope(Dispatchers.Unconfined),
            MutableSharedFlow(replay = 1, extraBufferCapacity = 63, onBufferOverflow = BufferOverflow.DROP_OLDEST),
            Dispatchers.Unconfined
        )
        val received = mutableListOf<PlaybackServiceEvent>()
        listeners.add(object : PlaybackServiceListener {
            override fun onEvent(event: PlaybackServiceEvent) {
                received += event
            }
        })

        listeners.onEvent(PlaybackServiceEvent.AudioBecomingNoisyEvent)

        assertEquals(listOf(PlaybackServiceEvent.AudioBecomingNoisyEvent), received)
    }
}
