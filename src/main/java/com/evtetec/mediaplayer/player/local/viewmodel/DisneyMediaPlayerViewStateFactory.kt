/*
 * Turns each player result into the next view state and, along the way, drives the ad player
 * through resume, pause, stop, destroy and ad teardown. Lifecycle results split by Android
 * version: below N the stop-playback work runs on pause, from N on it runs on stop, and a
 * configuration change skips it either way. Once destroyed, the player is dropped from the state,
 * so later safe calls on it do nothing.
 */
package com.evtetec.mediaplayer.player.local.viewmodel

import android.os.Build
import com.evtetec.helper.activity.ActivityHelper
import com.evtetec.mediaplayer.player.authvod.AuthenticatedMediaSession
import com.evtetec.mvi.MviViewStateFactory
import com.evtetec.player.data.AuthenticatedPlayback

class DisneyMediaPlayerViewStateFactory : MviViewStateFactory<DisneyMediaPlayerResult, DisneyMediaPlayerViewState> {

    /**
     * Every branch returns the current state, a copy of it, or a freshly built state; NoOp and
     * PlayNext leave it untouched.
     */
    override fun create(currentViewState: DisneyMediaPlayerViewState,
                        result: DisneyMediaPlayerResult): DisneyMediaPlayerViewState {

        return when (result) {

            is DisneyMediaPlayerResult.Initialize -> initialize(result)
            is DisneyMediaPlayerResult.NoOp -> currentViewState
            is DisneyMediaPlayerResult.LifecycleStop -> onStop(result, currentViewState)
            is DisneyMediaPlayerResult.LifecyclePause -> onPause(result, currentViewState)
            is DisneyMediaPlayerResult.LifecycleStart -> onStart(currentViewState)
            is DisneyMediaPlayerResult.LifecycleResume -> onResume(currentViewState)
            is DisneyMediaPlayerResult.Terminate -> destroyPlayer(currentViewState)
            is DisneyMediaPlayerResult.ViewModelCleared -> destroyPlayer(currentViewState)
            is DisneyMediaPlayerResult.PlayNext -> currentViewState
            is DisneyMediaPlayerResult.StartVideo -> startVideo(currentViewState, result)
            is DisneyMediaPlayerResult.PlaybackError -> currentViewState.copy(errorMessage = result.message)
            // NoVideo is matched by equality rather than type, and only raises the close flag.
            DisneyMediaPlayerResult.NoVideo -> currentViewState.copy(close = true)
            is DisneyMediaPlayerResult.UpdateAuthenticatedSession -> currentViewState.copy(authenticatedSession = result.playbackSession)
        }
    }

    /**
     * Shared by Terminate and ViewModelCleared: the player is destroyed first, then removed from
     * the state and marked inactive.
     */
    private fun destroyPlayer(currentViewState: DisneyMediaPlayerViewState): DisneyMediaPlayerViewState {
        currentViewState.disneyMediaAdPlayer?.lifecycleDestroy()
        return currentViewState.copy(disneyMediaAdPlayer = null, active = false)
    }


    /**
     * Builds a new state instead of copying, so close, errorMessage and authenticatedSession fall
     * back to their defaults.
     */
    private fun initialize(result: DisneyMediaPlayerResult.Initialize): DisneyMediaPlayerViewState {

        return DisneyMediaPlayerViewState(disneyMediaAdPlayer = result.disneyPlayer,
                                          playableMediaContent = result.playableMediaContent,
                                          playerState = PlayerState.PLAY,
                                          active = true)
    }

    /**
     * Below N, pausing is where playback stops: SDK 23 with no configuration change goes to
     * pausePlayBack, while SDK 24 returns the state unchanged.
     */
    private fun onPause(result: DisneyMediaPlayerResult.LifecyclePause, currentViewState: DisneyMediaPlayerViewState): DisneyMediaPlayerViewState {
        return when {
            Build.VERSION.SDK_INT < Build.VERSION_CODES.N -> stopVideoOnlyOnConfigurationChange(result.activityHelper, currentViewState)
            else -> currentViewState
        }
    }

    /**
     * The player resumes on every version, but active is only set here below N; from N on, onStart
     * sets it.
     */
    private fun onResume(currentViewState: DisneyMediaPlayerViewState): DisneyMediaPlayerViewState {
        currentViewState.disneyMediaAdPlayer?.resume()

        return when {
            Build.VERSION.SDK_INT < Build.VERSION_CODES.N -> currentViewState.copy(active = true)
            else -> currentViewState
        }
    }

    private fun onStart(currentViewState: DisneyMediaPlayerViewState): DisneyMediaPlayerViewState {
        return when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.N -> currentViewState.copy(active = true)
            else -> currentViewState
        }
    }

    /**
     * Counterpart of onPause: from N on, stopping is where playback stops, unless the
     * configuration is changing.
     */
    private fun onStop(result: DisneyMediaPlayerResult.LifecycleStop, currentViewState: DisneyMediaPlayerViewState): DisneyMediaPlayerViewState {
        return (when (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            true -> stopVideoOnlyOnConfigurationChange(result.activityHelper, currentViewState)
            else -> currentViewState
        }).also {
            // Runs on every version and during configuration changes too, after the next state is
            // computed.
            currentViewState.disneyMediaAdPlayer?.playerEvents?.onPlayerLifecycleStopped()
        }
    }

    /**
     * Session work happens only for an AuthenticatedMediaSession whose playback session exists and
     * is active; otherwise just the player lifecycle stop applies.
     */
    private fun pausePlayBack(currentViewState: DisneyMediaPlayerViewState): DisneyMediaPlayerViewState {
        (currentViewState.authenticatedSession as? AuthenticatedMediaSession)
                ?.authenticatedPlaybackSession?.also {
                    if (it.isActive) {
                        // Authenticated content gets its session and player paused; other content
                        // has its session stopped and the player cleared.
                        if (currentViewState.playableMediaContent is AuthenticatedPlayback) {
                            it.playbackPaused(false)
                            currentViewState.disneyMediaAdPlayer?.pause()
                        } else {
                            it.stop()
                            currentViewState.disneyMediaAdPlayer?.clear()
                        }
                    }
                }

        // Runs whether or not the session branch ran.
        currentViewState.disneyMediaAdPlayer?.lifecycleStop()

        return currentViewState.copy(active = false)
    }

    /**
     * Tears down any ad, then keeps the same player in a fresh state for the new content,
     * resetting close, error and session.
     */
    private fun startVideo(currentViewState: DisneyMediaPlayerViewState, result: DisneyMediaPlayerResult.StartVideo): DisneyMediaPlayerViewState {
        currentViewState.disneyMediaAdPlayer?.tearDownAd()

        return DisneyMediaPlayerViewState(disneyMediaAdPlayer = currentViewState.disneyMediaAdPlayer,
                                          playableMediaContent = result.playableMediaContent,
                                          playerState = PlayerState.PLAY,
                                          active = true)
    }

    private fun stopVideoOnlyOnConfigurationChange(activityHelper: ActivityHelper, currentViewState: DisneyMediaPlayerViewState): DisneyMediaPlayerViewState {
        // While the activity is changing configuration, such as on rotation, the state is returned
        // unchanged and playback keeps going.
        return when (activityHelper.changingConfigurations) {
            false -> pausePlayBack(currentViewState)
            else -> currentViewState
        }
    }


}
