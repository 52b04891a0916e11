/*
 * Lists the intents the player's view can emit: starting a video along with its ad unit, the
 * lifecycle steps, a request for the next video, and having no video.
 */
package com.evtetec.mediaplayer.player.dmp.view

import com.evtetec.mvi.MviIntent
import com.evtetec.player.data.PlayableMediaContent

sealed class DmpIntent : MviIntent {
    data class StartVideo(
        val playableMediaContent: PlayableMediaContent,
        val adUnit: String
    ) : DmpIntent()
    data object LifecycleStart : DmpIntent()
    data object LifecycleResume : DmpIntent()
    data object LifecyclePause : DmpIntent()
    data object LifecycleStop : DmpIntent()
    data object PlayNext : DmpIntent()
    data object NoVideo : DmpIntent()
}
