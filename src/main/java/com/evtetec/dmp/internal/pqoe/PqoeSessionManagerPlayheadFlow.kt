package com.evtetec.dmp.internal.pqoe

import com.jalnovo.sdk.pqoe.models.PlayheadData
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onStart

/**
 * Starts both collect jobs once collection of the playhead flow begins
 */
internal fun Flow<PlayheadData>.startCollectJobsOnStart(
    pqoeEventsCollectJob: Job,
    sessionsEventCollectJob: Job
): Flow<PlayheadData> = onStart {
    // Both jobs are expected to be created lazily; start() on an already started job has no
    // effect.
    pqoeEventsCollectJob.start()
    sessionsEventCollectJob.start()
}
