/*
 * Enumerates the results a Btmp MVI flow can emit, each an MviResult; payload-free events are
 * singleton objects, while data classes carry the activity helper, content, ad manager, error text
 * or session callback that a consumer acts on.
 */
package com.evtetec.mediaplayer.player.btmp.viewmodel

import com.evtetec.helper.activity.ActivityHelper
import com.evtetec.mediaplayer.player.btmp.BtmpAdManager
import com.evtetec.mvi.MviResult
import com.evtetec.player.data.PlayableMediaContent
import com.solrotix.watchespn.sdk.AuthenticatedSessionCallback

/**
 * Sealed, so an exhaustive when over BtmpResult needs no else branch and must be extended for any
 * new subclass.
 */
sealed class BtmpResult : MviResult {

    object NoOp : BtmpResult()

    object ViewModelCleared : BtmpResult()

    object NoVideo : BtmpResult()

    object PlayNext : BtmpResult()

    /**
     * Only pause and stop carry an ActivityHelper; resume and start are payload-free singletons.
     */
    data class LifecyclePause(val activityHelper: ActivityHelper) : BtmpResult()
    object LifecycleResume : BtmpResult()
    object LifecycleStart : BtmpResult()
    data class LifecycleStop(val activityHelper: ActivityHelper) : BtmpResult()

    data class Terminate(val newPlayableMediaContent: PlayableMediaContent) : BtmpResult()

    data class Initialize(
        val btmpAdManager: BtmpAdManager,
        val playableMediaContent: PlayableMediaContent
    ) : BtmpResult()

    data class StartVideo(
        val playableMediaContent: PlayableMediaContent
    ) : BtmpResult()

    data class PlaybackError(
        val message: String
    ) : BtmpResult()

    data class UpdateAuthenticatedSession(val playbackSession: AuthenticatedSessionCallback) :
        BtmpResult()

}
