/*
 * Builds the playback analytics manager from proxy fakes that log every call into one shared list.
 * It resets the session, starts an airing session and then sends a Playing state change. It checks
 * that the router is tracking and that trackPlay reached the multiview tracker before the airing
 * tracker, with no trackPlay on the vod tracker. Broker and tracker configuration work runs on the
 * unconfined dispatcher within an already cancelled scope.
 */
package com.solrotix.disney.media.player.analytics

import com.evtetec.dmp.PlaybackSessionEvent
import com.evtetec.dmp.PlaybackSessionState
import com.solrotix.analytics.app.configurator.ConfigProvider
import com.solrotix.analytics.app.configurator.TrackerConfigManagement
import com.solrotix.analytics.broker.AnalyticsBroker
import com.solrotix.disney.media.player.analytics.providers.AnalyticsBrokerProvider
import com.solrotix.disney.media.player.analytics.providers.AnalyticsPublisherProvider
import com.solrotix.disney.media.player.analytics.providers.AnalyticsTrackerProvider
import com.solrotix.disney.media.player.analytics.trackers.VideoTracker
import com.solrotix.watchespn.sdk.Airing
import java.lang.reflect.Method
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** How player state changes reach the session's router and trackers. */
class PlaybackAnalyticsManagerTest {
    /**
     * Shared by all fakes and appended in call order, so the assertion can compare order across
     * trackers.
     */
    private val calls = mutableListOf<String>()

    /** An implementation of [type] that records each call as "name.method" and answers with [answer] or a zero. */
    private fun <T> fake(type: Class<T>, name: String, answer: (Method) -> Any? = { null }): T =
        type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, _ ->
            calls += "$name.${method.name}"
            // A non-null answer wins; otherwise primitive return types get false, 0 or 0L, because
            // a proxy that returns null for a primitive fails with a NullPointerException on
            // unboxing.
            answer(method) ?: when (method.returnType) {
                java.lang.Boolean.TYPE -> false
                java.lang.Integer.TYPE -> 0
                java.lang.Long.TYPE -> 0L
                else -> null
            }
        })

    @Test
    fun playingReachesTheRouterWhileMultiviewStaysActiveAfterAnAiringSessionStarts() {
        val router = PlaybackEventRouter()
        // The job is cancelled before use, so coroutines launched into this scope are cancelled
        // from the start.
        val stopped = CoroutineScope(Job().apply { cancel() })
        val manager = PlaybackAnalyticsManager(
            fake(VideoTracker::class.java, "airing"),
            fake(VideoTracker::class.java, "vod"),
            fake(VideoTracker::class.java, "multiview"),
            fake(AnalyticsBrokerProvider::class.java, "brokers") {
                // Each broker request is answered with a real broker built on the stopped scope.
                AnalyticsBroker(emptySet(), emptySet(), stopped, Dispatchers.Unconfined)
            },
            fake(AnalyticsTrackerProvider::class.java, "trackers") { emptySet<Any>() },
            AnalyticsPublisherProvider(fake(AnalyticsConfig::class.java, "config")),
            TrackerConfigManagement(Dispatchers.Unconfined, stopped),
            fake(ConfigProvider::class.java, "provider"),
            router,
            fake(PlayerAnalytics::class.java, "player"),
        )

        // Order matters: reset, then the airing session, then the Playing event.
        manager.resetSession()
        manager.startAiringSession(Airing())
        manager.trackPlaybackEvent(PlaybackSessionEvent.PlaybackSessionStateChangedEvent(PlaybackSessionState.Playing))

        assertTrue(router.isTracking)
        // Only calls ending in trackPlay are compared, so other calls the fakes logged do not
        // affect the result.
        assertEquals(listOf("multiview.trackPlay", "airing.trackPlay"), calls.filter { it.endsWith(".trackPlay") })
    }
}
