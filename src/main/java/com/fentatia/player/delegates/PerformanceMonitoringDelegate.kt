/*
 * Checks the dropped video and audio decode-buffer counts on each time update and reports their
 * total through events whenever either count has risen since the last report. The baseline resets
 * to zero on new media.
 */
package com.fentatia.player.delegates

import android.annotation.SuppressLint
import android.net.Uri
import androidx.lifecycle.LifecycleOwner
import com.fentatia.player.PlayerEvents
import com.fentatia.player.PlayerView
import com.fentatia.player.VideoPlayer
import com.fentatia.player.config.PlayerViewParameters
import com.fentatia.player.player.DroppedBuffers

@SuppressLint("CheckResult")
class PerformanceMonitoringDelegate(private val videoPlayer: VideoPlayer, private val events: PlayerEvents) :
    ControllerDelegate {
    /**
     * Counts at the last report; each track is compared separately, so a rise in either one
     * triggers a report.
     */
    @AllowDelegateState
    private var previousDroppedDecodeBuffers: DroppedBuffers = DroppedBuffers(0, 0)

    init {
        events.onTimeChanged().subscribe { onTimeChanged(it) }
        events.onNewMedia().subscribe { onNewMedia(it) }
        events.onDetached().subscribe { onLifecycleStop() }
    }

    fun onTimeChanged(time: Long) {
        val dropedDecodingBuffers: DroppedBuffers =
            DroppedBuffers(videoPlayer.droppedVideoDecodeBuffers, videoPlayer.droppedAudioDecodeBuffers)
        if (dropedDecodingBuffers.videoBuffer > previousDroppedDecodeBuffers.videoBuffer ||
            dropedDecodingBuffers.audioBuffer > previousDroppedDecodeBuffers.audioBuffer) {
            // The baseline moves only when a count rises, so unchanged counts emit nothing; for
            // example, (3,1) after (2,1) is reported and becomes the new baseline.
            previousDroppedDecodeBuffers = dropedDecodingBuffers
            events.droppedDecodeBuffer(dropedDecodingBuffers.total)
        }
    }

    fun onNewMedia(uri: Uri) {
        // Counts from the next media are compared against zero, so its first dropped buffer is
        // reported.
        previousDroppedDecodeBuffers = DroppedBuffers(0, 0)
    }

}
