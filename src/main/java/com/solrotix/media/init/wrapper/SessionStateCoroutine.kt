/*
 * Reads the session state from the session's data source on each call.
 */
package com.solrotix.media.init.wrapper

class SessionStateCoroutine(private val session : EspnPlaybackSession) {
    suspend operator fun invoke() =
        session.playbackSession.dataSource.sessionState
}
