package com.fentatia.player.delegates

import com.fentatia.player.VideoPlayer

/**
 * Hands the hosting screen's start and stop on to the video player.
 */
class VideoPlayerLifecycleDelegate(private val videoPlayer: VideoPlayer) : ControllerDelegate {

    override fun onLifecycleStart() {
        videoPlayer.lifecycleStart()
    }

    override fun onLifecycleStop() {
        videoPlayer.lifecycleStop()
    }
}
