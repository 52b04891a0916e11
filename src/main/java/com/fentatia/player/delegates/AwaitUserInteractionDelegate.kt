/*
 * Tracks whether playback must wait for a user interaction before starting, and keeps the player's
 * start-before-interaction flag as the inverse of that wait. Construction subscribes to explicit
 * waiting requests, to user interactions (controls, seek bar, jumps, language choices) and to
 * next-session cleanup. The first interaction clears the wait. An explicit request sets
 * receivedOverwriteOnStopAwaitingBehaviour, so a later lifecycle stop keeps it instead of applying
 * the constructor default, until the next lifecycle start clears the flag.
 */
package com.fentatia.player.delegates

import android.annotation.SuppressLint
import com.fentatia.player.PlayerEvents
import com.fentatia.player.VideoPlayer

@SuppressLint("CheckResult")
class AwaitUserInteractionDelegate(
    val player: VideoPlayer,
    val events: PlayerEvents,
    val awaitUserInteractionAfterOnStop: Boolean?,
) : ControllerDelegate {
    internal var receivedOverwriteOnStopAwaitingBehaviour = false
    internal var await: Boolean = true

    init {
        events.onWaitingForUserInteraction().subscribe {
            onWaitingForUserInteraction(it)
        }
        subscribeToUserInteraction()
    }

    /**
     * Resets the awaiting state for the next session and resumes playback.
     */
    private fun onCleanUpForNextSession() {
        await = false
        receivedOverwriteOnStopAwaitingBehaviour = false
        events.waitForUserInteraction(false)
        player.play()
    }

    internal fun onUserInteracted() {
        // Only the first interaction while waiting changes state and notifies; later ones do
        // nothing.
        if (await) {
            await = false
            player.shouldStartPlaybackBeforeUserInteraction(true)
            events.waitForUserInteraction(false)
        }
    }

    internal fun onWaitingForUserInteraction(awaiting: Boolean) {
        player.shouldStartPlaybackBeforeUserInteraction(!awaiting)
        await = awaiting
        receivedOverwriteOnStopAwaitingBehaviour = true
    }

    fun subscribeToUserInteraction() {
        events.clicks().apply {
            onPlayPausedClicked().subscribe { onUserInteracted() }
            onSeekToLiveClicked().subscribe { onUserInteracted() }
            onSeekToStartClicked().subscribe { onUserInteracted() }
        }
        events.onSeekBarTouched().subscribe { onUserInteracted() }
        events.onJump().subscribe { onUserInteracted() }
        events.onAudioLanguageSelected().subscribe { onUserInteracted() }
        events.onSubtitleLanguageSelected().subscribe { onUserInteracted() }
        events.analyticsEvents().onCleanUpForNextSession().subscribe {
            onCleanUpForNextSession()
        }
    }

    override fun onLifecycleResume() {
        // In pre-tune, playback resumes and the wait is cleared regardless of await.
        if (player.isInPreTune) {
            events.waitForUserInteraction(false)
            player.play()
        } else {
            if (!await) player.play()
        }
    }

    override fun onLifecycleStop() {
        if (receivedOverwriteOnStopAwaitingBehaviour) return
        // A null setting leaves the current waiting state untouched on stop.
        val awaitAterOnStop = awaitUserInteractionAfterOnStop ?: return
        await = awaitAterOnStop
        player.shouldStartPlaybackBeforeUserInteraction(!awaitAterOnStop)
    }

    override fun onLifecycleStart() {
        receivedOverwriteOnStopAwaitingBehaviour = false
    }
}
