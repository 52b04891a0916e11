/*
 * Reads the breaks from the session's data source on each call.
 */
package com.solrotix.media.init.wrapper

class BreaksCoroutine(private val session : EspnPlaybackSession) {
    suspend operator fun invoke() =
        session.playbackSession.dataSource.breaks
}
