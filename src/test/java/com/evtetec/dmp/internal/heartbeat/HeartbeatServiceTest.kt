/*
 * Feeds playback session events into HeartbeatService and records each message it hands to a fake
 * event SDK, together with its envelope category. The Unconfined scope runs the service's
 * coroutines on the calling thread, so messages are in the list as soon as each call returns. The
 * playback info supplier reads a mutable field, so a test can blank it partway through.
 */
package com.evtetec.dmp.internal.heartbeat

import com.evtetec.dmp.PlaybackSessionEvent
import com.evtetec.dmp.PlaybackSessionState
import com.evtetec.dmp.Position
import com.evtetec.dmp.TimelineInfo
import com.evtetec.dmp.TimelineType
import com.jalnovo.sdk.events.ConnectionType
import com.jalnovo.sdk.events.EventFilter
import com.jalnovo.sdk.events.EventsSdk
import com.jalnovo.sdk.events.MessageEnqueueStatus
import com.jalnovo.sdk.events.MessageEnvelope
import com.jalnovo.sdk.events.messages.MessageData
import com.squareup.moshi.JsonAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emptyFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

/** The playback heartbeat: what the player reports to the event edge while a session plays, pauses and ends. */
class HeartbeatServiceTest {
    private val sent = mutableListOf<Pair<MessageData, String>>()
    /**
     * Only sendMessage acts: it records the message and category and returns no enqueue status,
     * while connection and subscription calls do nothing.
     */
    private val eventEdge = object : EventsSdk {
        override val connectionType = ConnectionType.none
        override val onConnectionTypeChanged = MutableStateFlow(ConnectionType.none)
        override val onEventsAvailable = MutableSharedFlow<List<MessageEnvelope>>()
        override fun addJsonAdapterFactory(factory: JsonAdapter.Factory) = Unit
        override suspend fun subscribe(filter: EventFilter) = Unit
        override suspend fun unsubscribe(filter: EventFilter) = Unit
        override suspend fun sendAllMessagesImmediately(envelopeCategories: List<String>) = Unit
        override suspend fun sendMessage(message: MessageData, envelopeCategory: String, clientSubject: String): MessageEnqueueStatus? {
            sent += message to envelopeCategory
            return null
        }
    }
    private val scope = CoroutineScope(Dispatchers.Unconfined)
    private var playbackInfo: String? = "info-block"
    private val service = HeartbeatService(emptyFlow(), eventEdge, scope, "activity-1", "playback-1", { playbackInfo })

    /**
     * Cancelling the scope after each test stops any coroutine the service left running.
     */
    @After
    fun stop() = scope.cancel()

    private fun state(state: PlaybackSessionState) = service.onEvent(PlaybackSessionEvent.PlaybackSessionStateChangedEvent(state))

    @Test
    fun liveSessionSendsHeartbeatsWithItsLatencyAndAnEndMessage() {
        // Timeline, position and profile events come before Playing, so the first heartbeat
        // already carries the peak bitrate, the 300 from the timeline and the live times.
        service.onEvent(PlaybackSessionEvent.TimelineProgressEvent(TimelineInfo(TimelineType.LiveSlide, 300, 0, null, null, false, true, null, null)))
        service.onEvent(PlaybackSessionEvent.PositionChangedEvent(Position(originPdt = 1000, seekableRangeEnd = 500)))
        service.onEvent(PlaybackSessionEvent.ProfileEvent(peakBitrate = 4_000_000))

        state(PlaybackSessionState.Playing)
        state(PlaybackSessionState.Paused)
        state(PlaybackSessionState.Paused) // the timer is already stopped: nothing more
        service.release()

        val (playing, paused) = sent.take(2).map { it.first as HeartbeatService.HeartbeatMessage }
        // The last three figures follow from origin time 1000 and range end 500; the final one,
        // 200, is the gap between the two before it (1500 − 1300).
        assertEquals(HeartbeatService.HeartbeatMessage("activity-1", "playback-1", "info-block", 4_000_000, 300, "PLAYING", 1500, 1300, 200), playing)
        assertEquals("PAUSED", paused.playbackState)
        assertEquals(HeartbeatService.EndMessage("activity-1", "playback-1", "info-block", 300), sent[2].first)
        // Playing and the first Paused each send a heartbeat and release sends the end message,
        // three in all, each under the same envelope category.
        assertEquals(3, sent.size)
        assertEquals(setOf("urn:pqoe:default"), sent.map { it.second }.toSet())
    }

    @Test
    fun vodHeartbeatsCarryNoLiveTimesAndNothingIsSentWithoutAPlaybackInfoBlock() {
        service.onEvent(PlaybackSessionEvent.TimelineProgressEvent(TimelineInfo(TimelineType.Vod, 42, 0, null, 1000, true, false, null, null)))
        service.onEvent(PlaybackSessionEvent.PositionChangedEvent(Position(1000, 500)))
        state(PlaybackSessionState.Playing)
        val vod = sent.single().first as HeartbeatService.HeartbeatMessage
        // A VOD timeline leaves the live fields at zero even though a position was reported.
        assertEquals(listOf(0L, 0L, 0L), listOf(vod.seekableRangeEndProgramDateTime, vod.segmentPosition, vod.liveLatencyAmount))

        // A blank info block counts as none, so neither the Complete state nor release adds a
        // message.
        playbackInfo = " "
        state(PlaybackSessionState.Complete)
        service.release()
        assertEquals(1, sent.size)
    }
}
