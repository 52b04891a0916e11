/*
 * Fullscreen player activity that supplies its toolbar and cast menu ids and relays every
 * orientation request before applying it.
 */
package com.evtetec.mediaplayer.fullscreen.btmp

import com.evtetec.mediaplayer.R
import com.evtetec.mediaplayer.fullscreen.btmp.injection.FullscreenPlayerDependencies
import com.evtetec.mvi.MviToolbarActivity
import com.evtetec.mvi.relay.RequestedOrientation

class FullscreenPlayerActivity : MviToolbarActivity<FullscreenPlayerDependencies>() {
    override val toolbarId: Int
        get() = R.id.toolbarContent

    override fun setRequestedOrientation(requestedOrientation: Int) {
        // The relay fires even after destruction, carrying isDestroyed; only the platform call
        // below is skipped then.
        relay(RequestedOrientation(requestedOrientation, isDestroyed))
        if (!isDestroyed) {
            super.setRequestedOrientation(requestedOrientation)
        }
    }

    override val menuId: Int
        get() = R.menu.menu_cast
}
