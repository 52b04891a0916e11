/*
 * Builds a broker with two tracking sinks and two publishers, one of each throwing, sends the same
 * event twice and waits for every delivery. It checks that each sink got both events and that
 * every delivery carried only the working publisher's data.
 */
package com.solrotix.analytics.broker

import com.solrotix.analytics.core.AnalyticsTrackingData
import com.solrotix.analytics.core.TrackingSink
import com.solrotix.analytics.core.publisher.Publisher
import com.solrotix.analytics.core.publisher.PublisherData
import com.solrotix.analytics.event.core.AnalyticsEventData
import com.solrotix.disney.media.player.analytics.providers.DefaultAnalyticsBrokerProvider
import java.util.Collections
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The player's analytics broker: every event reaches every tracker with what the publishers give. */
@RunWith(RobolectricTestRunner::class)
class AnalyticsBrokerTest {
    private object PlayStarted : AnalyticsEventData
    private data class AppData(val name: String) : PublisherData

    @Test
    fun eventsReachEveryTrackerPastAFailingPublisherAndAFailingTracker() = runBlocking {
        // Two events times two sinks gives 4 deliveries to wait for.
        val deliveries = CountDownLatch(4)
        val delivered = Collections.synchronizedList(mutableListOf<Pair<String, AnalyticsTrackingData>>())
        fun tracker(name: String, fails: Boolean) = object : TrackingSink {
            override fun deliver(data: AnalyticsTrackingData) {
                delivered += name to data
                deliveries.countDown()
                // The failing sink records the delivery and counts down before it throws, so its
                // deliveries still count toward the latch.
                if (fails) error("$name is down")
            }
        }
        val appData = object : Publisher {
            override suspend fun publish(): PublisherData = AppData("fantasy")
        }
        val broken = object : Publisher {
            override suspend fun publish(): PublisherData = error("no session")
        }
        // A SupervisorJob keeps a failed child coroutine in this scope from cancelling its
        // siblings.
        val broker = DefaultAnalyticsBrokerProvider(Dispatchers.Default, CoroutineScope(SupervisorJob()))
            .createBroker(setOf(tracker("comscore", fails = true), tracker("nielsen", fails = false)), setOf(appData, broken))

        broker.onEvent(PlayStarted)
        broker.onEvent(PlayStarted)

        assertTrue(deliveries.await(10, TimeUnit.SECONDS))
        // Sorting the names removes any dependence on the order in which deliveries arrive across
        // threads.
        assertEquals(listOf("comscore", "comscore", "nielsen", "nielsen"), delivered.map { it.first }.sorted())
        // The throwing publisher adds nothing, so each delivery's data set holds only
        // AppData("fantasy").
        assertTrue(delivered.all { it.second == AnalyticsTrackingData(PlayStarted, setOf(AppData("fantasy"))) })
    }
}
