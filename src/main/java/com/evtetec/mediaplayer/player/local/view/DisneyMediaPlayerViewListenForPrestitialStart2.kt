/*
 * Handles a playback error: it reports the error through the courier, then gives the user back the
 * back button and leaves immersive mode.
 */
package com.evtetec.mediaplayer.player.local.view

import com.evtetec.courier.Courier
import com.evtetec.telx.event.ErrorEvent

private class DisneyMediaPlayerViewListenForPrestitialStart2(private val courier: Courier,
                        private val view: DisneyMediaPlayerView) :
        Function1<Throwable, Unit> {
    override fun invoke(error: Throwable) {
        courier.send(ErrorEvent(error))
        // Without these two steps the UI stays in its fullscreen playback state after the failure.
        view.viewHelpers.toolbarHelper.enableBackButton()
        view.viewHelpers.activityHelper.exitImmersiveMode()
    }

}
