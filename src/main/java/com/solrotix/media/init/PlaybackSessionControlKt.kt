package com.solrotix.media.init

import com.evtetec.dmp.PlaybackSession
import com.evtetec.dmp.PlaybackSessionEvent
import com.evtetec.dmp.PlaybackSessionState
import com.solrotix.media.init.error.PlaybackError
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first

/**
 * Prepares this session with [mediaParameters] and suspends until it reports Prepared, then returns
 * it. An Error state ends the wait with [starter]'s exception for that error. The session's events
 * replay their latest one, so for an existing session (one carried over from a flow that failed)
 * that first, stale state is skipped; a new session starts from [TimeoutConstants.INITIAL_COUNT].
 */
suspend fun PlaybackSessionControl.awaitPrepared(
    starter: SessionAuthorizer,
    mediaParameters: PlaybackSession.MediaParameters,
    isExistingSession: Boolean,
): PlaybackSessionControl = coroutineScope {
    val initialCount = if (isExistingSession) 1 else TimeoutConstants.INITIAL_COUNT
    // Subscribed before prepare is called, so the Prepared state cannot be missed.
    val outcome = async(start = CoroutineStart.UNDISPATCHED) {
        SessionEventFlow(events())
            .drop(initialCount)
            .filterIsInstance<PlaybackSessionEvent.PlaybackSessionStateChangedEvent>()
            .first { it.newState == PlaybackSessionState.Prepared || it.newState == PlaybackSessionState.Error }
    }
    prepare(mediaParameters)
    val event = outcome.await()
    if (event.newState == PlaybackSessionState.Error) {
        throw event.error?.let { starter.toException(it, this@awaitPrepared) }
            ?: PlaybackError.Other(session = this@awaitPrepared)
    }
    this@awaitPrepared
}
