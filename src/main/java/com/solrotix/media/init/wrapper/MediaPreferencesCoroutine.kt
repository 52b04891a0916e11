/*
 * Reads the media preferences from the session's data source on each call.
 */
package com.solrotix.media.init.wrapper

class MediaPreferencesCoroutine(private val session : EspnPlaybackSession) {
    suspend operator fun invoke() =
        session.playbackSession.dataSource.mediaPreferences
}
