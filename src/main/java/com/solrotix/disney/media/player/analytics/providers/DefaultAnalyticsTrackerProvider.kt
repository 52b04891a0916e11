/*
 * Builds the tracking sinks for playback analytics from three tracker factories that share one
 * coroutine scope.
 */
package com.solrotix.disney.media.player.analytics.providers

import android.app.Application
import com.solrotix.analytics.core.SinkProvider
import com.solrotix.analytics.core.TrackingSink
import com.solrotix.analytics.tracker.adobe3.video.Adobe3TrackerFactory
import com.solrotix.analytics.tracker.comscore.video.ComScoreTrackerFactory
import com.solrotix.analytics.tracker.nielsen.video.NielsenTrackerFactory
import com.solrotix.disney.media.player.analytics.AnalyticsConfig
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope

class DefaultAnalyticsTrackerProvider @Inject constructor(private val application: Application, private val scope: CoroutineScope, private val appCallback: AnalyticsConfig) : AnalyticsTrackerProvider {
    override fun getTrackers(): Set<TrackingSink> {
        // Each call makes new factories and asks each one for its sink. toSet drops any sink equal
        // to another, so the result may hold fewer than three. Only the Nielsen factory receives
        // the debug flag.
        return listOf(
            Adobe3TrackerFactory(scope),
            NielsenTrackerFactory(application, appCallback.isDebug, scope),
            ComScoreTrackerFactory(application, scope),
        ).map(SinkProvider::getSink).toSet()
    }
}
