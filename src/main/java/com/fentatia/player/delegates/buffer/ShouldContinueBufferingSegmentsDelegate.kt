/*
 * Forwards each Boolean emitted by onShouldContinueBufferingSegments straight to
 * videoPlayer.shouldContinueBufferingSegments; the subscription is made once at construction, and
 * the delegate keeps no state of its own.
 */
package com.fentatia.player.delegates.buffer

import com.fentatia.player.PlayerEvents
import com.fentatia.player.VideoPlayer
import com.fentatia.player.delegates.ControllerDelegate

class ShouldContinueBufferingSegmentsDelegate(val videoPlayer: VideoPlayer, val playerEvents: PlayerEvents) : ControllerDelegate {

    init {
        playerEvents.onShouldContinueBufferingSegments()
            .subscribe(::shouldContinueBufferingSegments)
    }

    fun shouldContinueBufferingSegments(continueLoading: Boolean) {
        videoPlayer.shouldContinueBufferingSegments(continueLoading)
    }
}
