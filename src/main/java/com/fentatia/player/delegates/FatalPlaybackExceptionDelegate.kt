/*
 * Releases the video player each time a fatal playback exception is emitted, logging the exception
 * first. The subscription is made in the constructor, so creating the delegate is enough to take
 * effect, and every later fatal exception calls release again.
 */
package com.fentatia.player.delegates

import android.annotation.SuppressLint

import com.fentatia.player.PlayerEvents
import com.fentatia.player.VideoPlayer

import timber.log.Timber

internal class FatalPlaybackExceptionDelegate(
    private val events: PlayerEvents,
    private val videoPlayer: VideoPlayer,
) : ControllerDelegate {

    init {
        initialize()
    }

    @SuppressLint("CheckResult")
    private fun initialize() {
        events.onFatalPlaybackException()
            .subscribe(::onFatalPlaybackException)
    }

    private fun onFatalPlaybackException(exception: Throwable) {
        Timber.e(exception, "onFatalPlaybackException(), releasing the player")
        videoPlayer.release()
    }
}
