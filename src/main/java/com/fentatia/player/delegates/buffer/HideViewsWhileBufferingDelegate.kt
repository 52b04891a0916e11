/*
 * Keeps the tag_layer_hide_while_buffering layer hidden while the video player reports buffering,
 * and otherwise lets the layer follow the controls. Every subscribed player event funnels into
 * syncOrHideLayer, which reads videoPlayer.isBuffering at call time, so the only state kept here
 * is the interaction flag set by awaitingInteraction.
 */
package com.fentatia.player.delegates.buffer

import android.annotation.SuppressLint
import com.fentatia.player.PlayerEvents
import com.fentatia.player.R
import com.fentatia.player.VideoPlayer
import com.fentatia.player.delegates.ControllerDelegate

/**
 * Hides the tag_layer_hide_while_buffering layer while the player is buffering,
 * unless the player is waiting for user interaction.
 * */
@SuppressLint("CheckResult")
class HideViewsWhileBufferingDelegate(
    val videoPlayer: VideoPlayer,
    val events: PlayerEvents
) : ControllerDelegate {

    /**
     * When false, hide the tag_layer_hide_while_buffering while the player is buffering
     */
    var shouldAwaitUserInteraction = false

    init {
        events.onPlaybackChanged().subscribe { onPlaybackChanged() }
        events.onPlayerBuffering().subscribe { onPlayerBuffering() }
        events.onPlayerStoppedBuffering().subscribe { onPlayerStoppedBuffering() }
        events.onPlaybackIdle().subscribe { onPlaybackIdle() }
        // The emitted Boolean is stored before re-evaluating, so later buffering events use the
        // latest value.
        events.onWaitingForUserInteraction().subscribe(::awaitingInteraction)
    }

    fun awaitingInteraction(shouldWait: Boolean) {
        shouldAwaitUserInteraction = shouldWait
        syncOrHideLayer()
    }

    fun onPlayerBuffering() {
        syncOrHideLayer()
    }

    fun onPlayerStoppedBuffering() {
        syncOrHideLayer()
    }

    fun onPlaybackChanged() {
        syncOrHideLayer()
    }

    fun onPlaybackIdle(){
        syncOrHideLayer()
    }

    fun syncOrHideLayer() {
        when {
            // Both conditions must hold to hide: with isBuffering true and
            // shouldAwaitUserInteraction true, control falls to the else branch and the layer
            // stays synced with the controls.
            videoPlayer.isBuffering && !shouldAwaitUserInteraction -> {
                events.hideLayer(R.id.tag_layer_hide_while_buffering)
            }
            else -> {
                events.syncLayerWithControls(R.id.tag_layer_hide_while_buffering)
            }
        }
    }
}
