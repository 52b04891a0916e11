/*
 * Relays control visibility, locking and seekability changes straight to VideoPlaybackManager and
 * keeps no state. Each method maps to one manager call, keyed by the string id where one is given.
 */
package com.evtetec.mediaplayer.player.local

import com.solrotix.dss.player.manager.VideoPlaybackManager

class PlayerForwardEvents internal constructor(private val videoPlaybackManager: VideoPlaybackManager) {
    internal fun dssOnControlsVisibilityLocked(id: String) {
        videoPlaybackManager.lockControls(id)
    }

    internal fun dssOnControlsVisibilityShownAndLocked(id: String) {
        videoPlaybackManager.showAndLockControls(id, true, true)
    }

    internal fun dssOnControlsVisibilityUnlocked(id: String) {
        videoPlaybackManager.unlockControls(id)
    }

    internal fun dssOnControlsVisible(visible: Boolean) {
        videoPlaybackManager.setControlsVisible(visible)
    }

    internal fun dssOnSeekable(isSeekable: Boolean) {
        videoPlaybackManager.setSeekable(isSeekable)
    }

    /**
     * Passes a fixed false instead of a value from the caller.
     */
    internal fun dssOnShouldHideControls() {
        videoPlaybackManager.setShouldHideControls(false)
    }

    internal fun dssOnShowControls() {
        videoPlaybackManager.showControls()
    }
}
