/*
 * Extends the shared jump control so that showing it also shows the forward-jump view.
 */
package com.evtetec.mediaplayer.player.local.controls.vod

import com.evtetec.extensions.show
import com.evtetec.mediaplayer.player.local.controls.shared.JumpControl

class VideoOnDemandJumpControl : JumpControl() {

    override fun show() {
        super.show()
        forwardJump.show()
    }
}
