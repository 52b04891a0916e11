/*
 * Fullscreen player screen with a cast menu on its toolbar that relays every orientation request,
 * even after destruction, and applies it to the window only while the activity is alive.
 */
package com.evtetec.mediaplayer.fullscreen

import com.evtetec.mediaplayer.R
import com.evtetec.mediaplayer.fullscreen.injection.FullscreenPlayerDependencies
import com.evtetec.mvi.MviToolbarActivity
import com.evtetec.mvi.relay.RequestedOrientation

class FullscreenPlayerActivity : MviToolbarActivity<FullscreenPlayerDependencies>() {

    override fun setRequestedOrientation(requestedOrientation: Int) {
        relay(RequestedOrientation(requestedOrientation, isDestroyed))
        // Applying an orientation to a destroyed activity is skipped, but the relayed event above
        // still reports the request along with the destroyed flag.
        if (!isDestroyed) {
            super.setRequestedOrientation(requestedOrientation)
        }
    }

    override val toolbarId: Int = R.id.toolbarContent
    override val menuId: Int = R.menu.menu_cast
}
