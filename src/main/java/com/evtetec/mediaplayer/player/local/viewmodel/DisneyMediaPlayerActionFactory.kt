/*
 * Translates each player intent into the action the player view model handles. It carries the
 * intent's payload (playable content, fragment or activity helper, error message) into the
 * matching action. The when is an expression with no else branch, so every intent subtype must be
 * covered, and a new intent will not compile until it is mapped here.
 */
package com.evtetec.mediaplayer.player.local.viewmodel

import com.evtetec.mediaplayer.player.local.view.DisneyMediaPlayerIntent
import com.evtetec.mvi.MviActionFactory

class DisneyMediaPlayerActionFactory : MviActionFactory<DisneyMediaPlayerIntent, DisneyMediaPlayerAction> {
    /**
     * Pause is the one intent without a same-named action: it yields NoOp. Reinitialize, PlayNext,
     * LifecycleStart, LifecycleResume, ViewModelCleared, ProviderLogout and NoVideo carry no data
     * into their actions.
     */
    override fun create(intent: DisneyMediaPlayerIntent): DisneyMediaPlayerAction = when (intent) {
        is DisneyMediaPlayerIntent.Initialize -> DisneyMediaPlayerAction.Initialize(intent.playableMediaContent, intent.disneyMediaPlayerFragmentHelper)
        is DisneyMediaPlayerIntent.StartVideo -> DisneyMediaPlayerAction.StartVideo(intent.playableMediaContent)
        is DisneyMediaPlayerIntent.Terminate -> DisneyMediaPlayerAction.Terminate(intent.newPlayableMediaContent)
        is DisneyMediaPlayerIntent.Reinitialize -> DisneyMediaPlayerAction.Reinitialize
        is DisneyMediaPlayerIntent.PlayNext -> DisneyMediaPlayerAction.PlayNext
        is DisneyMediaPlayerIntent.LifecycleStop -> DisneyMediaPlayerAction.LifecycleStop(intent.activityHelper)
        is DisneyMediaPlayerIntent.LifecyclePause -> DisneyMediaPlayerAction.LifecyclePause(intent.activityHelper)
        is DisneyMediaPlayerIntent.LifecycleStart -> DisneyMediaPlayerAction.LifecycleStart
        is DisneyMediaPlayerIntent.LifecycleResume -> DisneyMediaPlayerAction.LifecycleResume
        is DisneyMediaPlayerIntent.ViewModelCleared -> DisneyMediaPlayerAction.ViewModelCleared
        is DisneyMediaPlayerIntent.PlaybackError -> DisneyMediaPlayerAction.PlaybackError(intent.message)
        is DisneyMediaPlayerIntent.ProviderLogout -> DisneyMediaPlayerAction.ProviderLogout
        is DisneyMediaPlayerIntent.Pause -> DisneyMediaPlayerAction.NoOp
        is DisneyMediaPlayerIntent.NoVideo -> DisneyMediaPlayerAction.NoVideo
    }
}
