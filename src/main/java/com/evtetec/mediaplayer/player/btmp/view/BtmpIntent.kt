/*
 * MVI intents for the player screen: lifecycle steps, playback commands, errors,
 * authenticated-session updates and content switches. Cases with payloads are data classes, so two
 * intents with equal payloads are equal; cases without payloads are singleton objects.
 */
package com.evtetec.mediaplayer.player.btmp.view

import com.evtetec.helper.activity.ActivityHelper
import com.evtetec.mediaplayer.player.btmp.injection.BtmpFragmentHelper
import com.evtetec.mvi.MviIntent
import com.evtetec.player.data.PlayableMediaContent
import com.solrotix.watchespn.sdk.AuthenticatedSessionCallback

/**
 * Intents.
 */
sealed class BtmpIntent : MviIntent {
    data class Initialize(
        val playableMediaContent: PlayableMediaContent,
        val btmpFragmentHelper: BtmpFragmentHelper
    ) : BtmpIntent()

    object NoVideo : BtmpIntent()
    object LifecycleStart : BtmpIntent()
    object LifecycleResume : BtmpIntent()
    data class LifecyclePause(val activityHelper: ActivityHelper) : BtmpIntent()
    data class LifecycleStop(val activityHelper: ActivityHelper) : BtmpIntent()
    object Pause : BtmpIntent()
    object PlayNext : BtmpIntent()
    object ViewModelCleared : BtmpIntent()
    object ProviderLogout : BtmpIntent()
    data class PlaybackError(val message: String): BtmpIntent()
    /**
     * BtmpView emits this after an authenticated playback session starts, carrying the media
     * session that now holds it.
     */
    data class UpdateAuthenticatedSession(val playbackSession: AuthenticatedSessionCallback): BtmpIntent()
    data class StartVideo(val playableMediaContent: PlayableMediaContent): BtmpIntent()
    data class Terminate(val newPlayableMediaContent: PlayableMediaContent): BtmpIntent()
}
