/*
 * Holds the closed-caption on/off flag, starting from videoPlaybackManager's value, and registers
 * itself with the system CaptioningManager when constructed, so release() must run to unregister
 * it. toggleCaptions sets the flag and applies it to playback, while a system change through
 * onEnabledChanged only updates the flag.
 */
package com.evtetec.mediaplayer.player.closedcaption

import android.content.Context
import android.view.accessibility.CaptioningManager
import com.solrotix.dss.player.manager.VideoPlaybackManager

internal class ClosedCaptionsManager(
    private val context: Context,
    val videoPlaybackManager: VideoPlaybackManager
) : CaptioningManager.CaptioningChangeListener() {

    var isEnabled: Boolean = videoPlaybackManager.isClosedCaptionsEnabled
        private set

    init {
        (context.getSystemService(Context.CAPTIONING_SERVICE) as? CaptioningManager)?.also {
            it.addCaptioningChangeListener(this)
        }
    }

    fun release() {
        (context.getSystemService(Context.CAPTIONING_SERVICE) as? CaptioningManager)
            ?.removeCaptioningChangeListener(this)
    }

    fun toggleCaptions(isCurrentlyEnabled: Boolean) {
        // The parameter is the desired new state, not the old one, and it is stored before
        // doToggleCaptions reads it.
        isEnabled = isCurrentlyEnabled
        doToggleCaptions()
    }

    private fun doToggleCaptions() {
        videoPlaybackManager.applyClosedCaptions(isEnabled)
    }

    override fun onEnabledChanged(enabled: Boolean) {
        super.onEnabledChanged(enabled)
        isEnabled = enabled
    }
}
