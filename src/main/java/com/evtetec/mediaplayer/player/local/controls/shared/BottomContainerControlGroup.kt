/*
 * Toggles the bottomControls view between shown and gone. bind must run before hide or show,
 * because the lateinit field is only set there.
 */
package com.evtetec.mediaplayer.player.local.controls.shared

import android.view.View
import com.evtetec.extensions.gone
import com.evtetec.extensions.show
import com.evtetec.mediaplayer.R
import com.evtetec.mediaplayer.player.DefaultPlayerView

class BottomContainerControlGroup : DefaultPlayerView {
    internal lateinit var bottomControls: View

    override fun bind(parentView: View) {
        // requireNotNull throws right away if the layout has no bottomControls view.
        bottomControls = requireNotNull(parentView.findViewById<View>(R.id.bottomControls))
    }

    override fun hide() {
        bottomControls.gone()
    }

    override fun show() {
        bottomControls.show()
    }
}
