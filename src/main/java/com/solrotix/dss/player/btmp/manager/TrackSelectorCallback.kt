package com.solrotix.dss.player.btmp.manager

import com.fentatia.player.VideoPlayer
import javax.inject.Provider

/**
 * Gives the track selector the video player of the playback manager's engine at the time it asks.
 */
class TrackSelectorCallback(private val videoPlaybackManager: VideoPlaybackManager) : Provider<VideoPlayer> {
    override fun get(): VideoPlayer = videoPlaybackManager.playerEngine().videoPlayer
}
