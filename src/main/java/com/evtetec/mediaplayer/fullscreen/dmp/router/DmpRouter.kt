/*
 * Forwards the player's request for another video to the fullscreen MVI cycle as that cycle's
 * RequestNextVideo intent. Every other side effect is ignored, with no warning sent.
 */
package com.evtetec.mediaplayer.fullscreen.dmp.router

import com.evtetec.mediaplayer.fullscreen.dmp.injection.FullscreenDmpDependencies
import com.evtetec.mediaplayer.fullscreen.dmp.view.FullscreenDmpIntent
import com.evtetec.mediaplayer.fullscreen.dmp.viewmodel.FullscreenDmpViewState
import com.evtetec.mediaplayer.player.dmp.viewmodel.DmpSideEffect
import com.evtetec.mvi.AndroidMviCycleFacade
import com.evtetec.mvi.MviRouter
import com.evtetec.mvi.MviSideEffect
import javax.inject.Inject

class DmpRouter @Inject constructor(
        fullscreenDmpDependencies: FullscreenDmpDependencies
) : MviRouter {

    /**
     * The facade is read once at construction, so every route call feeds the same facade the
     * dependencies held at that moment.
     */
    private val mviCycle: AndroidMviCycleFacade<FullscreenDmpIntent, FullscreenDmpViewState> = fullscreenDmpDependencies.mviCycleFacade

    override fun route(sideEffect: MviSideEffect) {
        if (sideEffect == DmpSideEffect.RequestNextVideo ){
            mviCycle.consume(FullscreenDmpIntent.RequestNextVideo)
        }
    }
}
