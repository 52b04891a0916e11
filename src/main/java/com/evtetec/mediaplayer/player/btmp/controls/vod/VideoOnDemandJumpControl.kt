/*
 * Extends the shared jump control so that showing it also reveals the forward jump button.
 */
package com.evtetec.mediaplayer.player.btmp.controls.vod

import com.evtetec.extensions.show
import com.evtetec.mediaplayer.player.btmp.controls.shared.JumpControl

class VideoOnDemandJumpControl : JumpControl() {

    override fun show() {
        super.show()
        forwardJump.show()
    }
}
