/*
 * Router that accepts no side effects: every call to route throws IllegalStateException naming the
 * side effect.
 */
package com.evtetec.mediaplayer.fullscreen.btmp.router

import com.evtetec.mvi.MviRouter
import com.evtetec.mvi.MviSideEffect
import javax.inject.Inject

class VideoOnDemandChromecastRouter @Inject constructor()  : MviRouter {
    override fun route(sideEffect: MviSideEffect) {
        throw IllegalStateException("Unexpected side effect: $sideEffect.")
    }
}
