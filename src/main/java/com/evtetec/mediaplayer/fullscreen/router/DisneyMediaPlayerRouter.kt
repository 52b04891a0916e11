/*
 * Turns side effects from the local player view model into fullscreen player intents: a play-head
 * response becomes StartPlayback with its media content, and a next-video request becomes
 * RequestNextVideo. Both go to the facade held by the injected dependencies. Any other side effect
 * is reported as a WarningEvent on the courier rather than thrown.
 */
package com.evtetec.mediaplayer.fullscreen.router

import com.evtetec.courier.Courier
import com.evtetec.mediaplayer.fullscreen.injection.FullscreenPlayerDependencies
import com.evtetec.mediaplayer.fullscreen.view.FullscreenPlayerIntent
import com.evtetec.mediaplayer.player.local.viewmodel.DisneyMediaPlayerSideEffect
import com.evtetec.mvi.MviRouter
import com.evtetec.mvi.MviSideEffect
import com.evtetec.telx.dependencyinjection.CourierNode
import com.evtetec.telx.event.WarningEvent
import javax.inject.Inject

class DisneyMediaPlayerRouter @Inject constructor(
    private val fullscreenPlayerDependencies: FullscreenPlayerDependencies,
    @CourierNode("COURIER_FULLSCREEN_PLAYER_ACTIVITY") private val courier: Courier
): MviRouter {

    override fun route(sideEffect: MviSideEffect) {
        when (sideEffect) {
            is DisneyMediaPlayerSideEffect.PlayHeadResponse -> {
                fullscreenPlayerDependencies.mviCycleFacade.consume(
                    FullscreenPlayerIntent.StartPlayback(sideEffect.playableMediaContent)
                )
            }

            DisneyMediaPlayerSideEffect.RequestNextVideo -> {
                fullscreenPlayerDependencies.mviCycleFacade.consume(FullscreenPlayerIntent.RequestNextVideo)
            }

            else -> {
                // Every side effect not matched above ends here, and the warning carries the
                // router's simple class name and the side effect's string form.
                courier.send(
                    WarningEvent(
                        javaClass.simpleName +
                            " received an unexpected side effect: $sideEffect"
                    )
                )
            }
        }
    }
}
