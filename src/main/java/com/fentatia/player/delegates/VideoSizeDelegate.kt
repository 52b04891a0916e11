package com.fentatia.player.delegates

import android.annotation.SuppressLint
import androidx.lifecycle.LifecycleOwner
import androidx.media3.common.VideoSize

import com.fentatia.player.PlayerEvents
import com.fentatia.player.PlayerView
import com.fentatia.player.Scalable
import com.fentatia.player.config.PlayerViewParameters

/**
 * Keeps the video view's aspect ratio on the video's frame ratio, for a video view that is
 * [Scalable]; any other video view is left as it is. The last ratio is kept, so a view bound later
 * gets it at once.
 */
class VideoSizeDelegate(private val events: PlayerEvents) : ControllerDelegate {

    var scalable: Scalable? = null
    var aspectRatio: Float? = null

    init {
        initialize()
    }

    @SuppressLint("CheckResult")
    private fun initialize() {
        events.onVideoSizeChanged()
            .subscribe { onVideoSizeChanged(it) }
    }

    override fun observe(owner: LifecycleOwner, playerView: PlayerView, parameters: PlayerViewParameters) {
        super.observe(owner, playerView, parameters)
        scalable = playerView.videoView as? Scalable
        aspectRatio?.let { scalable?.setAspectRatio(it) }
    }

    fun onVideoSizeChanged(videoSize: VideoSize) {
        // A zero height would make the ratio divide by zero, so that size is skipped.
        if (videoSize.height == 0) {
            return
        }
        // Width times pixel ratio over height; for example, 1440 wide with 4/3 pixels over 1080
        // high gives 16:9.
        val videoFrameRatio = videoSize.width * videoSize.pixelWidthHeightRatio / videoSize.height
        aspectRatio = videoFrameRatio
        scalable?.setAspectRatio(videoFrameRatio)
    }
}
