/*
 * Tracks whether captions are on. It starts from the playback manager's flag and registers a
 * system captioning listener at construction. toggleCaptions stores the flag and applies it to
 * playback. release() unregisters the listener.
 */
package com.evtetec.mediaplayer.player.btmp.closedcaption

import android.content.Context
import android.view.accessibility.CaptioningManager
import com.solrotix.dss.player.manager.VideoPlaybackManager

class ClosedCaptionsManager(
    private val context: Context,
    val videoPlaybackManager: VideoPlaybackManager
) : CaptioningManager.CaptioningChangeListener() {

    var isEnabled: Boolean = videoPlaybackManager.isClosedCaptionsEnabled
        private set

    init {
        (context.getSystemService(Context.CAPTIONING_SERVICE) as? CaptioningManager)
            ?.addCaptioningChangeListener(this)
    }

    private fun doToggleCaptions() {
        videoPlaybackManager.applyClosedCaptions(isEnabled)
    }

    fun toggleCaptions(isCurrentlyEnabled: Boolean) {
        isEnabled = isCurrentlyEnabled
        doToggleCaptions()
    }

    /**
     * System setting changes only update the stored flag. They do not apply captions to playback.
     */
    override fun onEnabledChanged(enabled: Boolean) {
        super.onEnabledChanged(enabled)
        isEnabled = enabled
    }

    fun release() {
        (context.getSystemService(Context.CAPTIONING_SERVICE) as? CaptioningManager)
            ?.removeCaptioningChangeListener(this)
    }
}
