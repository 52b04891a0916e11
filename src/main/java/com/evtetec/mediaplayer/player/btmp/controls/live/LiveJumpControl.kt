/*
 * Adds live-point handling to the shared jump control: the forward jump view is hidden while
 * livePoint emits true and shown when it emits false.
 */
package com.evtetec.mediaplayer.player.btmp.controls.live

import com.evtetec.courier.Courier
import com.evtetec.extensions.showOrHide
import com.evtetec.mediaplayer.player.btmp.MediaPlayerManager
import com.evtetec.mediaplayer.player.btmp.controls.shared.JumpControl
import com.evtetec.telx.event.WarningEvent

internal class LiveJumpControl : JumpControl() {

    override fun bind(mediaPlayerManager: MediaPlayerManager, courier: Courier) {
        // Runs the base binding first, then adds its subscription to the inherited
        // compositeDisposable, so it is released along with the base subscriptions.
        super.bind(mediaPlayerManager, courier)
        compositeDisposable.add(mediaPlayerManager.playerEvents.livePoint().subscribe(
            { forwardJump.showOrHide(!it) }, { courier.send(WarningEvent(it)) }
        ))
    }
}
