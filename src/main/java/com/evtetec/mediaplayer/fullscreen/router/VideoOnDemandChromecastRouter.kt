/*
 * Accepts no side effects: every call to route throws IllegalStateException through error, with
 * the side effect in the message.
 */
package com.evtetec.mediaplayer.fullscreen.router

import com.evtetec.mvi.MviRouter
import com.evtetec.mvi.MviSideEffect
import javax.inject.Inject

class VideoOnDemandChromecastRouter @Inject constructor():
    MviRouter {

    override fun route(sideEffect: MviSideEffect) {
        error("Unexpected side effect: $sideEffect.")
    }
}
