/*
 * Defines the intents for the Disney media player as MviIntent subclasses. Those that need data
 * carry it, such as content to play, a fragment helper, an activity helper, a session callback or
 * an error message; the rest carry nothing.
 */
package com.evtetec.mediaplayer.player.local.view

import com.evtetec.helper.activity.ActivityHelper
import com.evtetec.mediaplayer.player.local.injection.DisneyMediaPlayerFragmentHelper
import com.evtetec.mvi.MviIntent
import com.evtetec.player.data.PlayableMediaContent
import com.solrotix.watchespn.sdk.AuthenticatedSessionCallback

/**
 * Because the class is sealed, a when over these intents can be exhaustive without an else branch.
 */
sealed class DisneyMediaPlayerIntent : MviIntent {
    data class Initialize(
        val playableMediaContent: PlayableMediaContent,
        val disneyMediaPlayerFragmentHelper: DisneyMediaPlayerFragmentHelper
    ) : DisneyMediaPlayerIntent()

    /**
     * Intents without data are singleton objects, so one shared instance is reused and compares
     * equal to itself.
     */
    object LifecycleStart : DisneyMediaPlayerIntent()
    object LifecycleResume : DisneyMediaPlayerIntent()
    /**
     * Stop and pause carry an ActivityHelper, while start and resume carry nothing.
     */
    data class LifecycleStop(val activityHelper: ActivityHelper): DisneyMediaPlayerIntent()
    data class LifecyclePause(val activityHelper: ActivityHelper): DisneyMediaPlayerIntent()
    data class UpdateAuthenticatedSession(val playbackSession: AuthenticatedSessionCallback) : DisneyMediaPlayerIntent()

    data class Terminate(val newPlayableMediaContent: PlayableMediaContent) : DisneyMediaPlayerIntent()
    object PlayNext : DisneyMediaPlayerIntent()
    data class StartVideo(val playableMediaContent: PlayableMediaContent) : DisneyMediaPlayerIntent()
    data class PlaybackError(val message: String) : DisneyMediaPlayerIntent()
    object NoVideo : DisneyMediaPlayerIntent()

    object Pause : DisneyMediaPlayerIntent()

    object ProviderLogout : DisneyMediaPlayerIntent()
    object ViewModelCleared : DisneyMediaPlayerIntent()
}
