package com.solrotix.dss.player.manager

import androidx.lifecycle.LifecycleOwner
import com.fentatia.player.PlayerView
import com.fentatia.player.config.PlayerViewParameters

/**
 * The video playback manager that the media player screens are given: closed captions are read and applied here, and
 * player views attach to and detach from its engine, and the controls are shown, hidden and locked through it.
 */
interface VideoPlaybackManager {
    val isClosedCaptionsEnabled: Boolean

    fun applyClosedCaptions(enabled: Boolean)

    fun attach(lifecycleOwner: LifecycleOwner, playerViewParameters: PlayerViewParameters?, playerView: PlayerView)

    fun detach()

    fun lockControls(id: String)

    fun unlockControls(id: String)

    fun showAndLockControls(id: String, show: Boolean, lock: Boolean)

    fun setControlsVisible(visible: Boolean)

    fun setSeekable(seekable: Boolean)

    fun setShouldHideControls(shouldHideControls: Boolean)

    fun showControls()
}
