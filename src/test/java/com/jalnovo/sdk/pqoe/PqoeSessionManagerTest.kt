/*
 * Checks a race between a timer heartbeat and a rebuffering-start event in a PQoE session: playing
 * time counted before the event must still reach the next heartbeat. The clock blocks the tick
 * thread on its first read of now(), using two latches. This lets the test start the rebuffering
 * callback on another thread and wait until that thread is BLOCKED before releasing the tick. A
 * later heartbeat at 5_000 must then report 4_000 ms of playback since the 1_000 baseline.
 */
package com.jalnovo.sdk.pqoe

import com.jalnovo.sdk.events.ConnectionType
import com.jalnovo.sdk.events.EventFilter
import com.jalnovo.sdk.events.EventsSdk
import com.jalnovo.sdk.events.MessageEnqueueStatus
import com.jalnovo.sdk.events.MessageEnvelope
import com.jalnovo.sdk.events.messages.MessageData
import com.jalnovo.sdk.pqoe.events.heartbeat.HeartbeatEvent
import com.jalnovo.sdk.pqoe.models.BufferType
import com.jalnovo.sdk.pqoe.models.CommonPlaybackContext
import com.jalnovo.sdk.pqoe.models.HeartbeatSampleType
import com.jalnovo.sdk.pqoe.models.NetworkType
import com.jalnovo.sdk.pqoe.models.Partner
import com.jalnovo.sdk.pqoe.models.PlaybackIntent
import com.jalnovo.sdk.pqoe.models.PlaybackMetrics
import com.jalnovo.sdk.pqoe.models.PlaybackState
import com.jalnovo.sdk.pqoe.models.PlayerDetails
import com.jalnovo.sdk.pqoe.models.PqoeConfiguration
import com.jalnovo.sdk.pqoe.models.PqoeContext
import com.jalnovo.sdk.pqoe.models.ProductType
import com.jalnovo.sdk.pqoe.models.RebufferingStartedEventArgs
import com.jalnovo.sdk.pqoe.models.ScreenOrientation
import com.squareup.moshi.JsonAdapter
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch
import kotlin.concurrent.thread
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import org.junit.Assert.assertEquals
import org.junit.Test

class PqoeSessionManagerTest {

    /**
     * A CopyOnWriteArrayList because messages can be added from the tick thread, the callback
     * thread and the test thread.
     */
    private val sent = CopyOnWriteArrayList<MessageData>()

    private val eventsSdk = object : EventsSdk {
        override val connectionType = ConnectionType.none
        override val onConnectionTypeChanged: StateFlow<ConnectionType> = MutableStateFlow(ConnectionType.none)
        override fun addJsonAdapterFactory(factory: JsonAdapter.Factory) {}
        override val onEventsAvailable: SharedFlow<List<MessageEnvelope>> = MutableSharedFlow()
        override suspend fun subscribe(filter: EventFilter) {}
        override suspend fun unsubscribe(filter: EventFilter) {}
        // Records every message and returns a null enqueue status.
        override suspend fun sendMessage(message: MessageData, envelopeCategory: String, clientSubject: String): MessageEnqueueStatus? {
            sent.add(message)
            return null
        }
        override suspend fun sendAllMessagesImmediately(envelopeCategories: List<String>) {}
    }

    private val playbackContext = CommonPlaybackContext(null, null, 0L, null)
    private val metrics = PlaybackMetrics(0L, null, null, 0L, 0L, 0, 0L, playbackContext, PlaybackState.playing, null)

    /**
     * Volatile because the tick thread reads it while the test thread sets it.
     */
    @Volatile private var time = 1_000L
    /**
     * The thread whose next clock read should be held; it is cleared on that read, so only one
     * read ever blocks.
     */
    @Volatile private var heldThread: Thread? = null
    /**
     * Counted down once the held thread is inside now().
     */
    private val tickIsReadingTheClock = CountDownLatch(1)
    /**
     * Counted down by the test to let the held read return.
     */
    private val letTheTickGoOn = CountDownLatch(1)

    private val timeProvider = object : ITimeProvider {
        override fun now(): Long {
            // Other threads, and later reads by the held thread, return the time at once.
            if (Thread.currentThread() == heldThread) {
                heldThread = null
                tickIsReadingTheClock.countDown()
                letTheTickGoOn.await()
            }
            return time
        }

        // A constant 0, so nothing in the test depends on the monotonic timestamp.
        override fun monotonicTimestamp(): Int = 0
    }

    private val platformMetricsProvider = object : IPlatformMetricsProvider {
        override fun networkType() = NetworkType.wifi
        override fun availableMemoryMb() = 0
        override fun availableCpuPercentage() = 0
        override fun screenOrientation() = ScreenOrientation.landscape
    }

    private val context = PqoeContext(
        null, "activity", null, emptyMap(), "cp", 0, "1", emptyList(), emptyList(), null, false, false, "title",
        "page", Partner.disney, PlayerDetails("player", "1", null, null, null), PlaybackIntent.userAction,
        emptyList(), "session", null, null, false, ProductType.VOD, "subscription", null
    )

    /**
     * A timed periodic heartbeat built from the shared playing metrics.
     */
    private fun PqoeSessionManager.periodicHeartbeat() = handleHeartbeatEvents(
            NetworkType.wifi, 0, metrics, 0, 0, HeartbeatSampleType.periodic, isTimedHeartbeat = true)

    @Test
    fun aRebufferingStartArrivingDuringATimerHeartbeatKeepsThePlayingTimeForTheNextHeartbeat() {
        // Dispatchers.Unconfined starts coroutine work on the calling thread instead of a pool.
        val session = PqoeSession(PqoeConfiguration(false, false), eventsSdk, Dispatchers.Unconfined)
        session.initializeSession(object : IPlaybackMetricsProvider {
            override fun getPlaybackMetrics() = metrics
        }, platformMetricsProvider, timeProvider, context)
        val manager = session.pqoeSessionManager

        // The timer's first playing heartbeat sets the baseline at 1_000, and is held while it reads the clock.
        val tick = thread(start = false) { manager.periodicHeartbeat() }
        // Marked before start, so the tick's first clock read is the one that is held.
        heldThread = tick
        tick.start()
        // Waits until the tick is blocked inside now(), with the 1_000 baseline being read.
        tickIsReadingTheClock.await()
        val callback = thread {
            session.onPqoeEvent(PqoeEventType.OnRebufferingStarted(RebufferingStartedEventArgs(BufferType.rebuffering, playbackContext)))
        }
        // Polls every 5 ms until the callback thread is BLOCKED waiting for a monitor, or has
        // already finished.
        while (callback.isAlive && callback.state != Thread.State.BLOCKED) Thread.sleep(5)
        letTheTickGoOn.countDown()
        tick.join()
        callback.join()

        // Four seconds of playing pass before the next timer heartbeat.
        time = 5_000L
        manager.periodicHeartbeat()

        // 5_000 minus the 1_000 baseline is 4_000; a lost baseline would change this duration.
        assertEquals(4_000L, (sent.last() as HeartbeatEvent).playbackDuration)
    }
}
