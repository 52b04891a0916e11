/*
 * Creates a new playback session on each request, disposing the previous one, wiring its skip
 * action to the ads manager and making it the scrubbing observer, so only the latest session gets
 * scrubbing callbacks.
 */
package com.fentatia.player.exo.mel

import com.fentatia.player.PlayerEvents
import com.fentatia.player.ScrubbingObserverWrapper
import com.fentatia.player.VideoPlayer
import com.fentatia.player.ads.BtmpAdsManager
import com.fentatia.player.mel.PlaybackSessionFactory
import com.fentatia.player.plugin.ExoPlaybackSession
import com.jalvivik.androidmediaplugin.Player2

class ExoPlaybackSessionFactory(
    private val videoPlayer: VideoPlayer,
    private val events: PlayerEvents,
    private val scrubbingObserverWrapper: ScrubbingObserverWrapper,
    private val adsManager: BtmpAdsManager
) : PlaybackSessionFactory {

    private var session: ExoPlaybackSession? = null

    override fun playbackSession(): Player2 {
        session?.dispose()
        // The lambda defers the call, so inserted content is skipped only when the session invokes
        // it.
        return ExoPlaybackSession(videoPlayer, events) { adsManager.skipInsertedContent() }
            .also { session = it }
            .also { scrubbingObserverWrapper.setObserver(it) }
    }
}
