/*
 * Keeps one live playback session at a time: each call disposes the previous one and builds a
 * replacement. The replacement's callback asks the ads manager to skip inserted content, and the
 * replacement is registered as the scrubbing observer.
 */
package com.fentatia.player.exo.mel

import com.fentatia.player.PlayerEvents
import com.fentatia.player.ScrubbingObserverWrapper
import com.fentatia.player.VideoPlayer
import com.fentatia.player.ads.BtmpAdsManager
import com.fentatia.player.mel.PlaybackSessionFactory
import com.fentatia.player.plugin.BtmpPlaybackSession
import com.jalvivik.androidmediaplugin.j

class BtmpPlaybackSessionFactory(
    private val videoPlayer: VideoPlayer,
    private val events: PlayerEvents,
    private val scrubbingObserverWrapper: ScrubbingObserverWrapper,
    private val adsManager: BtmpAdsManager
) : PlaybackSessionFactory {

    private var session: BtmpPlaybackSession? = null

    override fun playbackSession(): j {
        // Only the session from the previous call is tracked, so it is disposed here before the
        // new one takes its place.
        session?.dispose()
        return BtmpPlaybackSession(videoPlayer, events, { adsManager.skipInsertedContent() }).also {
            session = it
            scrubbingObserverWrapper.setObserver(it)
        }
    }
}
