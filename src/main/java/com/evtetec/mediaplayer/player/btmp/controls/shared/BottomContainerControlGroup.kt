package com.evtetec.mediaplayer.player.btmp.controls.shared

import android.view.View
import com.evtetec.extensions.gone
import com.evtetec.extensions.show
import com.evtetec.mediaplayer.R
import com.evtetec.mediaplayer.player.btmp.DefaultPlayerView

/**
 * This group of controls are the bottom controls which always show/hide at the same time
 */
class BottomContainerControlGroup : DefaultPlayerView {

    /**
     * Must be bound through bind before hide or show, or lateinit access throws.
     */
    internal lateinit var bottomControls: View

    override fun bind(parentView: View) {
        // Fails fast when the layout lacks bottomControls.
        bottomControls = requireNotNull(parentView.findViewById<View>(R.id.bottomControls))
    }

    override fun hide() {
        bottomControls.gone()
    }

    override fun show() {
        bottomControls.show()
    }
}
