/*
 * Defines the closed set of MviResult values for a Disney media player flow; each case carries
 * only its own data: the player and content at setup, content to start or replace, an error
 * message, an authenticated session, or an activity helper for pause and stop.
 */
package com.evtetec.mediaplayer.player.local.viewmodel

import com.evtetec.helper.activity.ActivityHelper
import com.evtetec.mediaplayer.player.local.DisneyMediaAdPlayer
import com.evtetec.mvi.MviResult
import com.evtetec.player.data.PlayableMediaContent
import com.solrotix.watchespn.sdk.AuthenticatedSessionCallback

/**
 * Sealed, so a when over these results can be exhaustive without an else branch, and adding a case
 * makes every such when handle it.
 */
sealed class DisneyMediaPlayerResult : MviResult {
    data class Initialize(
        val disneyPlayer: DisneyMediaAdPlayer,
        val playableMediaContent: PlayableMediaContent
    ) : DisneyMediaPlayerResult()

    data class StartVideo(
        val playableMediaContent: PlayableMediaContent
    ) : DisneyMediaPlayerResult()

    data class Terminate(
        val newPlayableMediaContent: PlayableMediaContent
    ) : DisneyMediaPlayerResult()

    object PlayNext : DisneyMediaPlayerResult()

    object NoVideo : DisneyMediaPlayerResult()

    data class PlaybackError(
        val message: String
    ) : DisneyMediaPlayerResult()

    object ViewModelCleared : DisneyMediaPlayerResult()

    data class UpdateAuthenticatedSession(
        val playbackSession: AuthenticatedSessionCallback
    ) : DisneyMediaPlayerResult()

    object LifecycleStart : DisneyMediaPlayerResult()

    object LifecycleResume : DisneyMediaPlayerResult()

    data class LifecyclePause(
        val activityHelper: ActivityHelper
    ) : DisneyMediaPlayerResult()

    data class LifecycleStop(
        val activityHelper: ActivityHelper
    ) : DisneyMediaPlayerResult()

    /**
     * Like the other object cases, this is a singleton with no payload.
     */
    object NoOp : DisneyMediaPlayerResult()
}
