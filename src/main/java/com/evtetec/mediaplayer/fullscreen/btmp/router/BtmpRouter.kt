/*
 * Turns side effects from the local player's view model into intents for the fullscreen player's
 * MVI cycle. A play-head response starts playback of its content, and a next-video request is
 * forwarded unchanged. Any other side effect is reported as a warning through the activity courier
 * instead of throwing.
 */
package com.evtetec.mediaplayer.fullscreen.btmp.router

import com.evtetec.courier.Courier
import com.evtetec.mediaplayer.fullscreen.btmp.injection.FullscreenPlayerDependencies
import com.evtetec.mediaplayer.fullscreen.btmp.view.FullscreenPlayerIntent
import com.evtetec.mediaplayer.player.btmp.viewmodel.BtmpSideEffect
import com.evtetec.mvi.MviRouter
import com.evtetec.mvi.MviSideEffect
import com.evtetec.telx.dependencyinjection.CourierNode
import com.evtetec.telx.event.WarningEvent
import javax.inject.Inject

class BtmpRouter @Inject constructor(private val fullscreenPlayerDependencies: FullscreenPlayerDependencies,
                                     @CourierNode("COURIER_FULLSCREEN_PLAYER_ACTIVITY")
                                     private val courier: Courier) : MviRouter {
    override fun route(sideEffect: MviSideEffect) {
        when (sideEffect) {
            is BtmpSideEffect.PlayHeadResponse -> fullscreenPlayerDependencies.mviCycleFacade.consume(
                    FullscreenPlayerIntent.StartPlayback(sideEffect.playableMediaContent))
            // RequestNextVideo is matched by equality as a single object, while PlayHeadResponse
            // is a type check whose content is carried into StartPlayback.
            BtmpSideEffect.RequestNextVideo -> fullscreenPlayerDependencies.mviCycleFacade.consume(
                    FullscreenPlayerIntent.RequestNextVideo)
            else -> courier.send(WarningEvent(
                    "BtmpRouter received an unexpected side effect: $sideEffect"))
        }
    }
}
