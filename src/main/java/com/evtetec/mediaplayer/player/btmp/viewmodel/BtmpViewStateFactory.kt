/*
 * Reduces each BtmpResult into the next BtmpViewState and triggers side effects on the
 * BtmpAdManager (resume, pause, clear, stop, destroy) along the way. Lifecycle handling depends on
 * API level: from API 24 the active flag is restored on start and playback is stopped on stop,
 * while below 24 the same work happens on resume and pause. Playback is stopped only when the
 * activity helper reports no configuration change. Only Initialize and StartVideo set
 * hasVideoStarted to true; most other results clear it.
 */
package com.evtetec.mediaplayer.player.btmp.viewmodel

import android.os.Build
import com.evtetec.helper.activity.ActivityHelper
import com.evtetec.mediaplayer.player.btmp.authvod.AuthenticatedMediaSession
import com.evtetec.mvi.MviViewStateFactory
import com.evtetec.player.data.AuthenticatedPlayback

class BtmpViewStateFactory : MviViewStateFactory<BtmpResult, BtmpViewState> {

    override fun create(currentViewState: BtmpViewState, result: BtmpResult): BtmpViewState {
        return when (result) {
            is BtmpResult.Initialize -> initialize(result)
            is BtmpResult.NoOp -> currentViewState
            is BtmpResult.LifecycleStop -> {
                // hasVideoStarted is cleared before onStop runs, so whichever state onStop returns
                // also carries false.
                onStop(result, currentViewState.copy(hasVideoStarted = false))
            }
            is BtmpResult.LifecyclePause -> {
                onPause(result, currentViewState.copy(hasVideoStarted = false))
            }
            is BtmpResult.LifecycleStart -> onStart(currentViewState)
            is BtmpResult.LifecycleResume -> onResume(currentViewState)
            is BtmpResult.Terminate -> destroyPlayer(currentViewState.copy(hasVideoStarted = false))
            is BtmpResult.ViewModelCleared -> destroyPlayer(currentViewState.copy(hasVideoStarted = false))
            is BtmpResult.PlayNext -> {
                // PlayNext keeps the content, session and ad manager and only resets the started
                // flag.
                currentViewState.copy(hasVideoStarted = false)
            }
            is BtmpResult.StartVideo -> startVideo(currentViewState, result)
            is BtmpResult.PlaybackError -> {
                // Stores the message but leaves close false and active unchanged.
                currentViewState.copy(
                    errorMessage = result.message,
                    hasVideoStarted = false
                )
            }
            BtmpResult.NoVideo -> {
                // Keeps every other field as it is, including the ad manager, which is not
                // destroyed here.
                currentViewState.copy(
                    close = true,
                    hasVideoStarted = false
                )
            }
            is BtmpResult.UpdateAuthenticatedSession -> {
                // pausePlayBack later uses this value only if it is an AuthenticatedMediaSession.
                currentViewState.copy(
                    authenticatedSession = result.playbackSession,
                    hasVideoStarted = false
                )
            }
        }
    }

    /**
     * Builds a fresh state that ignores the previous one, so close, errorMessage and
     * authenticatedSession fall back to their defaults.
     */
    private fun initialize(result: BtmpResult.Initialize): BtmpViewState =
        BtmpViewState(
            btmpAdManager = result.btmpAdManager,
            playableMediaContent = result.playableMediaContent,
            playerState = PlayerState.PLAY,
            active = true,
            hasVideoStarted = true
        )

    /**
     * The manager is destroyed before its reference is dropped. Afterwards btmpAdManager is null,
     * so later calls such as resume or lifecycleStop do nothing.
     */
    private fun destroyPlayer(currentViewState: BtmpViewState) : BtmpViewState {
        currentViewState.btmpAdManager?.lifecycleDestroy()
        return currentViewState.copy(btmpAdManager = null, active = false)
    }

    /**
     * Like initialize but keeps the existing ad manager. errorMessage, close and
     * authenticatedSession are reset to defaults, so a previously stored session is dropped.
     */
    private fun startVideo(
        currentViewState: BtmpViewState, result: BtmpResult.StartVideo
    ): BtmpViewState =
        BtmpViewState(
            btmpAdManager = currentViewState.btmpAdManager,
            playableMediaContent = result.playableMediaContent,
            playerState = PlayerState.PLAY,
            active = true,
            hasVideoStarted = true
        )

    /**
     * On API 24+ start marks the view active again. Below 24, onResume does this instead.
     */
    private fun onStart(currentViewState: BtmpViewState): BtmpViewState =
        if (Build.VERSION.SDK_INT >= 24) currentViewState.copy(active = true) else currentViewState

    private fun onResume(currentViewState: BtmpViewState): BtmpViewState {
        // Resume is forwarded on every API level, even when active is not changed.
        currentViewState.btmpAdManager?.resume()
        return if (Build.VERSION.SDK_INT < 24) currentViewState.copy(active = true) else currentViewState
    }

    private fun onStop(result: BtmpResult.LifecycleStop, currentViewState: BtmpViewState): BtmpViewState {
        val state = if (Build.VERSION.SDK_INT >= 24) {
            stopVideoOnlyOnConfigurationChange(result.activityHelper, currentViewState)
        } else {
            currentViewState
        }
        // The stop event is sent on every API level and every stop, after any pause or stop has
        // already been applied to the state.
        currentViewState.btmpAdManager?.playerEvents?.onPlayerLifecycleStopped()
        return state
    }

    /**
     * Mirrors onStop for API levels below 24, where pause is the point at which playback is
     * stopped.
     */
    private fun onPause(
        result: BtmpResult.LifecyclePause,
        currentViewState: BtmpViewState
    ): BtmpViewState =
        if (Build.VERSION.SDK_INT < 24) {
            stopVideoOnlyOnConfigurationChange(result.activityHelper, currentViewState)
        } else {
            currentViewState
        }

    private fun stopVideoOnlyOnConfigurationChange(
        activityHelper: ActivityHelper,
        currentViewState: BtmpViewState
    ) =
        if (!activityHelper.changingConfigurations) {
            pausePlayBack(currentViewState)
        } else {
            currentViewState
        }

    private fun pausePlayBack(currentViewState: BtmpViewState): BtmpViewState {
        // If the cast fails or the session is null, the session branch is skipped, but
        // lifecycleStop and active = false still apply.
        val session = currentViewState.authenticatedSession as? AuthenticatedMediaSession
        val playbackSession = session?.getAuthenticatedPlaybackSession()

        if (playbackSession?.isActive() == true) {
            // Authenticated content is only paused so it can resume. Other content has its session
            // stopped and the ad manager cleared.
            if (currentViewState.playableMediaContent is AuthenticatedPlayback) {
                playbackSession.playbackPaused(false)
                currentViewState.btmpAdManager?.pause()
            } else {
                playbackSession.stop()
                currentViewState.btmpAdManager?.clear()
            }
        }
        // Called whether or not a session was active.
        currentViewState.btmpAdManager?.lifecycleStop()
        return currentViewState.copy(active = false)
    }
}
