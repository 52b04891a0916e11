/*
 * Lists the results the DMP pipeline works with: a start result carrying the content, four
 * lifecycle results, next-video and no-video signals, a no-op, and a playback error with its
 * message.
 */
package com.evtetec.mediaplayer.player.dmp.viewmodel

import com.evtetec.mvi.MviResult
import com.evtetec.player.data.PlayableMediaContent

sealed class DmpResult : MviResult {
    data object NoOp : DmpResult()
    data class StartVideo(val playableMediaContent: PlayableMediaContent) : DmpResult()

    data object LifecyclePause : DmpResult()
    data object LifecycleStart : DmpResult()
    data object LifecycleStop : DmpResult()
    data object LifecycleResume : DmpResult()
    data object PlayNext : DmpResult()
    data object NoVideo : DmpResult()
    data class PlaybackError(val message: String) : DmpResult()
}
