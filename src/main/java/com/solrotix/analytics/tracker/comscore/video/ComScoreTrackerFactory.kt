/*
 * Supplies the ComScore tracking sink. Each getSink call builds a new configurator and a new
 * tracker around it, and both share the application and coroutine scope given to the factory.
 */
package com.solrotix.analytics.tracker.comscore.video

import android.app.Application
import com.solrotix.analytics.core.SinkProvider
import com.solrotix.analytics.core.TrackingSink
import com.solrotix.analytics.tracker.comscore.video.configuration.ComscoreConfigurator
import kotlinx.coroutines.CoroutineScope

class ComScoreTrackerFactory(
    private val application: Application,
    private val coroutineScope: CoroutineScope
): SinkProvider {
    override fun getSink(): TrackingSink {
        val configurator = ComscoreConfigurator(application,coroutineScope)
        return ComscoreVideoTracker(application, coroutineScope, configurator)
    }
}
