/*
 * Reads the media availability from the session's data source on each call.
 */
package com.solrotix.media.init.wrapper

class MediaAvailabilityCoroutine(private val session : EspnPlaybackSession) {
    suspend operator fun invoke() =
        session.playbackSession.dataSource.mediaAvailability
}
