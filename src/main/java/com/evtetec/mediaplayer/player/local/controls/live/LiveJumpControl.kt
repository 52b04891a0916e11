package com.evtetec.mediaplayer.player.local.controls.live

import com.evtetec.courier.Courier
import com.evtetec.extensions.showOrHide
import com.evtetec.mediaplayer.player.local.MediaPlayer
import com.evtetec.mediaplayer.player.local.controls.shared.JumpControl
import com.evtetec.telx.event.WarningEvent
import io.reactivex.rxkotlin.addTo

/**
 * Standard [DisneyPlayerControl] based off of [JumpControl] that hides the forward jump button
 * while playback is at the live point.
 */
class LiveJumpControl : JumpControl() {

    override fun bind(
        mediaPlayer: MediaPlayer,
        courier: Courier
    ) {
        // Base jump bindings run first; this method adds only the forward button's visibility
        // toggle on top.
        super.bind(mediaPlayer, courier)

        mediaPlayer
            .playerEvents
            .livePoint()
            .subscribe(
                {
                    // Inverted: a true live-point value hides forwardJump, and false shows it.
                    forwardJump.showOrHide(!it)
                },
                {
                    courier.send(WarningEvent(it))
                }
            )
            .addTo(compositeDisposable)
    }
}
