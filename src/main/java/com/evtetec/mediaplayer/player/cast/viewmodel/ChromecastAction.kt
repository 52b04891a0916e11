/*
 * Defines the two MviAction types for the cast view model, Initialize and Terminate, each carrying
 * its PlayableMediaContent.
 */
package com.evtetec.mediaplayer.player.cast.viewmodel

import com.evtetec.mvi.MviAction
import com.evtetec.player.data.PlayableMediaContent

sealed class ChromecastAction : MviAction {
    data class Initialize(
        val playableMediaContent: PlayableMediaContent
    ) : ChromecastAction()

    data class Terminate(
        val playableMediaContent: PlayableMediaContent
    ) : ChromecastAction()
}
