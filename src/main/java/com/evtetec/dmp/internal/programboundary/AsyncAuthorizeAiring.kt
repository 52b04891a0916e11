/*
 * Authorizes an upcoming airing once the playhead nears its program boundary, unless its playback
 * rights are already cached.
 */
package com.evtetec.dmp.internal.programboundary

import com.evtetec.dmp.internal.eventedge.AiringState
import com.evtetec.dmp.internal.programboundary.ProgramBoundaryRightsChecker.RetryLimit
import kotlinx.coroutines.CoroutineScope
import kotlin.random.Random
import kotlin.time.Duration.Companion.seconds

private suspend fun ProgramBoundaryRightsChecker.asyncAuthorizeAiring(
    airing: AiringState,
    scope: CoroutineScope
) {
    if (cache.isPlaybackRightsCached(airing)) {
        scope.debug { "airing: ${airing.airingId} rights are already cached" }
        return
    }

    awaitCloseToProgramBoundary(airing)

    // Random delay so that checks do not all start at the same moment
    val waitTime =
        Random.nextLong(config.shortRightsCheckDelaySecs + 1).seconds.inWholeMilliseconds
    // The jitter is a whole number of seconds from 0 to shortRightsCheckDelaySecs inclusive, given
    // in milliseconds: with 5, it is one of 0, 1000, … 5000.
    authorizeAiringWithRetry(airing, waitTime, RetryLimit.UntilProgramBoundary)
}
