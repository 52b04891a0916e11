package com.solrotix.dss.player.bam

import com.jalnovo.sdk.media.MediaItem
import com.jalnovo.sdk.media.PlaybackSession
import io.reactivex.Single

/**
 * Plays authenticated airings through a streaming SDK playback session: a session is started for an airing's source
 * URL and type, with the ad tracking values of the session's playback, and gives the media item to play.
 */
interface BamMediaPlaybackManager {
    var adTrackingMap: Map<String, String>

    val bamPlaybackSession: PlaybackSession?

    fun startSession(sourceUrl: String, type: String): Single<Pair<MediaItem, PlaybackSession>>
}
