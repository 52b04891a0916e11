/*
 * Decides whether another authorization attempt may run; every call advances the shared attempt
 * counter, whatever the answer.
 */
package com.evtetec.dmp.internal.programboundary

import com.evtetec.dmp.internal.eventedge.AiringState
import com.evtetec.dmp.internal.programboundary.ProgramBoundaryRightsChecker.RetryLimit
import kotlinx.coroutines.flow.first
import kotlin.jvm.internal.Ref

private suspend fun ProgramBoundaryRightsChecker.allowRetry(
    retryLimit: RetryLimit,
    attempt: Ref.IntRef,
    airing: AiringState
): Boolean = when (retryLimit) {
    // The count is read before it is incremented: with maxRetryCount 3, the first three calls pass
    // and the fourth fails.
    RetryLimit.Fixed -> attempt.element < config.maxRetryCount
        .also { attempt.element += 1 }
    RetryLimit.UntilProgramBoundary ->
        if (attempt.element < config.minRetryCount) {
            attempt.element += 1
            true
        } else {
            // Past minRetryCount, retries continue only while the playhead is still before the
            // airing's scheduled start.
            val pos = playheadPosition.first()
            (pos < airing.scheduleStart.millis && attempt.element < config.maxRetryCount)
                .also { attempt.element += 1 }
        }
}
