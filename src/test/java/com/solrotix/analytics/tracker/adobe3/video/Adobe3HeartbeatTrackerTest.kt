/*
 * Drives an Adobe3HeartbeatTracker with a recording MediaTracker in place of the real one, and
 * delivers VOD load and play events before and after Adobe consent is given. It checks that
 * nothing is tracked without consent. It also checks that two loads and a play give a single
 * session start followed by a play. Finally it checks which clip, metadata and publisher values
 * end up in the session's media info and context data.
 */
package com.solrotix.analytics.tracker.adobe3.video

import com.adobe.marketing.mobile.Media
import com.adobe.marketing.mobile.MediaTracker
import com.solrotix.analytics.app.configurator.TrackerConfiguration
import com.solrotix.analytics.app.publisher.VideoAnalyticsPublisherData
import com.solrotix.analytics.core.AnalyticsTrackingData
import com.solrotix.analytics.event.video.SessionType
import com.solrotix.analytics.event.video.VodVideoEvent
import com.solrotix.analytics.event.video.VideoLoadData
import com.solrotix.analytics.event.video.VodMetadata
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The Adobe 3 video sink that the player's analytics broker is given: a VOD clip's session, as the built events describe it. */
@RunWith(RobolectricTestRunner::class)
class Adobe3HeartbeatTrackerTest {
    /**
     * Records each tracker call by name and keeps the two maps passed to trackSessionStart.
     * Playhead and QoE updates are not recorded, so they never appear in calls.
     */
    private class Recorder : MediaTracker {
        val calls = mutableListOf<String>()
        var sessionData: Map<String, String> = emptyMap()
        var mediaInfo: Map<String, Any> = emptyMap()
        override fun trackSessionStart(mediaInfo: Map<String, Any>, contextData: Map<String, String>) {
            calls += "sessionStart"
            this.mediaInfo = mediaInfo
            sessionData = contextData
        }
        override fun trackPlay() { calls += "play" }
        override fun trackPause() { calls += "pause" }
        override fun trackComplete() { calls += "complete" }
        override fun trackSessionEnd() { calls += "sessionEnd" }
        override fun trackError(errorId: String) { calls += "error" }
        override fun trackEvent(event: Media.Event, info: Map<String, Any>?, data: Map<String, String>?) { calls += "event" }
        override fun updateCurrentPlayhead(time: Double) {}
        override fun updateQoEObject(qoeObject: Map<String, Any>) {}
    }

    private val clip = VideoLoadData("clip-name", "m1", null, null, false, null, false, null)
    private val metadata = VodMetadata("Clip title", "fantasy/video", "football", "nfl", null, null, "c1", "highlight", "en",
        null, null, null, null, null)
    private val publisher = VideoAnalyticsPublisherData("{swid}", "app", emptyMap(), "fantasy-app", "fantasy-player", null, "",
        "", false, null, "", "", "", "", false, false, null, "", "")

    @Test
    fun aVodSessionStartsOnceWithTheClipsMetadataOnlyUnderAdobeConsent() = runBlocking {
        // Dispatchers.Unconfined runs launched work on the calling thread up to its first
        // suspension, so the recorder can be checked right after each deliver returns.
        val tracker = Adobe3TrackerFactory(CoroutineScope(Dispatchers.Unconfined)).getSink() as Adobe3HeartbeatTracker
        val recorder = Recorder()
        // The recorder replaces the holder's tracker and tracking is switched on, so consent is
        // the setting the two phases of the test vary.
        tracker.trackerHolder.mediaTracker = recorder
        tracker.trackerHolder.tracking = true
        val load = AnalyticsTrackingData(VodVideoEvent.Load(SessionType.UNAUTHENTICATED_SESSION, clip, metadata), setOf(publisher))
        val play = AnalyticsTrackingData(VodVideoEvent.Play(SessionType.UNAUTHENTICATED_SESSION, clip, metadata), setOf(publisher))

        tracker.deliver(load)
        // Before any configuration grants Adobe consent, a load produces no tracker call.
        assertEquals(emptyList<String>(), recorder.calls)

        tracker.onConfigurationChanged(TrackerConfiguration(hasAdobeConsent = true))
        tracker.deliver(load)
        // The expected list below holds one sessionStart, so this repeated load must not start a
        // second session.
        tracker.deliver(load)
        tracker.deliver(play)
        assertEquals(listOf("sessionStart", "play"), recorder.calls)
        assertEquals("clip-name", recorder.mediaInfo["media.name"])
        // Title, ShowCode and VideoTypeDetail come from the VodMetadata, and PlayerName comes from
        // the publisher data.
        assertEquals("Clip title", recorder.sessionData["Title"])
        assertEquals("fantasy/video", recorder.sessionData["ShowCode"])
        assertEquals("highlight", recorder.sessionData["VideoTypeDetail"])
        assertEquals("fantasy-player", recorder.sessionData["PlayerName"])
    }
}
