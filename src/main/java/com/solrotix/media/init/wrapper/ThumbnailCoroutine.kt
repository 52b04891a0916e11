/*
 * Fetches the data source thumbnail for the timestamp fixed at construction, so each instance
 * always asks for that same timestamp.
 */
package com.solrotix.media.init.wrapper

class ThumbnailCoroutine(
    private val session: EspnPlaybackSession,
    private val timestamp : Long
) {
    suspend operator fun invoke() =
        session.playbackSession.dataSource.getThumbnail(timestamp)
}
