/*
 * Supplies Nielsen tracking sinks, each backed by its own session.
 */
package com.solrotix.analytics.tracker.nielsen.video

import android.app.Application
import com.solrotix.analytics.core.SinkProvider
import com.solrotix.analytics.core.TrackingSink
import com.solrotix.analytics.tracker.nielsen.video.configuration.NielsenSession
import kotlinx.coroutines.CoroutineScope

/**
 * [SinkProvider] for Nielsen analytics.
 *
 * Creates a [NielsenVideoTracker] wrapping a new [NielsenSession].
 */
class NielsenTrackerFactory(
    private val application: Application,
    private val debugEnabled: Boolean,
    private val coroutineScope: CoroutineScope
) : SinkProvider {

    /**
     * Nothing is cached, so each call yields a new tracker with a separate session, while all
     * trackers share the factory's coroutine scope.
     */
    override fun getSink(): TrackingSink {
        val session = NielsenSession(application, debugEnabled)
        return NielsenVideoTracker(session, coroutineScope)
    }
}
