package com.fentatia.player.delegates

import android.annotation.SuppressLint
import com.fentatia.player.PlayerEvents
import com.fentatia.player.VideoPlayer

/**
 * Keeps the controls out of the way of a content advisory: while the advisory is visible
 * (PlayerEvents.contentAdvisoryVisible) the controls are hidden and locked hidden, so neither taps,
 * keys nor timers bring them over it; when it goes away the lock is released and the controls come
 * back if playback is paused, where they would otherwise stay hidden with nothing to show them.
 * The play/pause, seek and key delegates refuse their input on their own while it is visible.
 */
class ContentAdvisoryDelegate(
    private val videoPlayer: VideoPlayer,
    private val events: PlayerEvents
) : ControllerDelegate {

    var isContentAdvisoryVisible = false
        private set

    init {
        initialize()
    }

    @SuppressLint("CheckResult")
    private fun initialize() {
        events.onContentAdvisoryVisible()
            .distinctUntilChanged()
            .subscribe(this::onContentAdvisoryVisible)
    }

    fun onContentAdvisoryVisible(visible: Boolean) {
        // The first value is the subject's default; nothing was locked before it.
        if (visible == isContentAdvisoryVisible) return
        isContentAdvisoryVisible = visible
        if (visible) {
            events.requestControlsVisible(false)
            events.controlsVisibilityLocked(LOCK_ID)
        } else {
            events.controlsVisibilityUnlocked(LOCK_ID)
            if (videoPlayer.isPaused) {
                events.requestControlsVisible(true)
            }
        }
    }

    companion object {
        const val LOCK_ID = "ContentAdvisoryDelegate"
    }
}
