/*
 * Handles each state-change event by starting a job on the session's scope that fetches thumbnail
 * specs for the current transformation and queues them on the session's download manager.
 */
package com.evtetec.dmp.session

import com.evtetec.dmp.PlaybackSessionEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

internal class ThumbnailSpecsCollector(private val session: MediaXPlaybackSession) :
    FlowCollector<PlaybackSessionEvent.PlaybackSessionStateChangedEvent> {
    override suspend fun emit(value: PlaybackSessionEvent.PlaybackSessionStateChangedEvent) {
        // emit returns once the job is launched, so the IO work does not hold up the flow.
        session.sessionScope.launch(Dispatchers.IO) {
            // Transformation fields are read when the job runs, and a null anywhere in a chain
            // passes null to specs.
            val rightsContext =
                session.transformation?.mediaParameters?.playbackParameters?.playbackRightsContext
            val specs = session.thumbnailService.specs(
                session.transformation?.payload?.thumbnails?.bif,
                rightsContext,
                session.transformation?.mediaParameters?.playbackParameters?.token
            )
            session.thumbnailDownloadManager.addAll(specs)
        }
    }
}
