/*
 * Maps each ChromecastIntent onto the ChromecastAction of the same name, passing its
 * PlayableMediaContent along unchanged.
 */
package com.evtetec.mediaplayer.player.cast.viewmodel

import com.evtetec.mediaplayer.player.cast.view.ChromecastIntent
import com.evtetec.mvi.MviActionFactory

class ChromecastActionFactory : MviActionFactory<ChromecastIntent, ChromecastAction> {
    /**
     * No else branch: a new ChromecastIntent subtype won't compile until it is mapped here.
     */
    override fun create(intent: ChromecastIntent): ChromecastAction =
        when (intent) {
            is ChromecastIntent.Initialize -> ChromecastAction.Initialize(intent.playableMediaContent)
            is ChromecastIntent.Terminate -> ChromecastAction.Terminate(intent.playableMediaContent)
        }
}
