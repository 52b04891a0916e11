package com.solrotix.analytics.tracker.adobe3.video

import com.solrotix.analytics.core.SinkProvider
import com.solrotix.analytics.core.TrackingSink
import kotlinx.coroutines.CoroutineScope

class Adobe3TrackerFactory(val coroutineScope: CoroutineScope) : SinkProvider {

    /**
     * Each call builds a new tracker sharing the same scope.
     */
    override fun getSink(): TrackingSink = Adobe3HeartbeatTracker(
            coroutineScope= coroutineScope)
}
