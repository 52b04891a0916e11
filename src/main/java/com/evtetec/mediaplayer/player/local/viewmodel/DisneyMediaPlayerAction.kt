/*
 * Declares the closed set of actions a media player view model receives: setup and start, next
 * content, reinitializing or terminating, lifecycle changes, errors and logout. Data classes carry
 * a payload and compare by value. Objects have no payload and exist once.
 */
package com.evtetec.mediaplayer.player.local.viewmodel

import com.evtetec.mediaplayer.player.local.injection.DisneyMediaPlayerFragmentHelper
import com.evtetec.mvi.MviAction
import com.evtetec.mvi.view.helper.activity.ActivityHelper
import com.evtetec.player.data.PlayableMediaContent

sealed class DisneyMediaPlayerAction : MviAction {
    data class Initialize(val playableMediaContent: PlayableMediaContent,
                          val disneyMediaPlayerFragmentHelper: DisneyMediaPlayerFragmentHelper) : DisneyMediaPlayerAction()

    data class StartVideo(val playableMediaContent: PlayableMediaContent) : DisneyMediaPlayerAction()

    object PlayNext : DisneyMediaPlayerAction()

    object Reinitialize : DisneyMediaPlayerAction()

    /**
     * Carries the content that replaces the current one.
     */
    data class Terminate(val newPlayableMediaContent: PlayableMediaContent) : DisneyMediaPlayerAction()

    object NoOp : DisneyMediaPlayerAction()

    object NoVideo : DisneyMediaPlayerAction()

    /**
     * Stop and pause carry an ActivityHelper, while start and resume carry nothing.
     */
    data class LifecycleStop(val activityHelper: ActivityHelper) : DisneyMediaPlayerAction()
    data class LifecyclePause(val activityHelper: ActivityHelper) : DisneyMediaPlayerAction()
    object LifecycleStart: DisneyMediaPlayerAction()
    object LifecycleResume: DisneyMediaPlayerAction()

    object ViewModelCleared : DisneyMediaPlayerAction()
    /**
     * Carries only the error's message text.
     */
    data class PlaybackError(val message: String) : DisneyMediaPlayerAction()

    object ProviderLogout : DisneyMediaPlayerAction()
}
