/*
 * Retries playback once with audio capped at stereo after an audio-specific recoverable failure;
 * otherwise it reports the failure's cause as fatal. Construction subscribes to recoverable
 * exceptions, and each one goes through canRetry to either applyLimitAndRetry or escalation.
 * Because the stereo cap is set before the retry, a second failure sees the cap already at stereo
 * and is escalated. Lifecycle start and stop toggle whether retrying is allowed at all.
 */
package com.fentatia.player.delegates

import android.annotation.SuppressLint
import androidx.media3.common.Player
import com.fentatia.player.PlayerEvents
import com.fentatia.player.VideoPlayer
import com.fentatia.player.error.BTMPException
import com.fentatia.player.error.RecoverableAudioException
import com.fentatia.player.stream.config.StreamConfig
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import java.util.concurrent.TimeUnit

/**
 * Retries playback with audio limited to stereo after a recoverable audio exception,
 * otherwise reports the cause as a fatal playback exception.
 */
class AudioRecoveryDelegate(
    private val videoPlayer: VideoPlayer,
    private val player: Player,
    private val events: PlayerEvents,
    private val streamConfig: StreamConfig
) : ControllerDelegate {

    /**
     * Cleared on lifecycle stop, so a failure arriving while stopped is escalated rather than
     * retried.
     */
    var allowedToRetry = true

    init {
        initialize()
    }

    @SuppressLint("CheckResult")
    private fun applyLimitAndRetry() {
        videoPlayer.setMaxAudioChannelCount(STEREO) //limit audio renditions to stereo
        val delayL = streamConfig.audioFailureRetryDelayMs
        Timber.d("AudioRecoveryDelegate decoderRetryDelayMs $delayL")
        // The retry runs once after the configured delay on the computation scheduler, and only
        // after the channel limit has been set.
        events.prepareObservable(Observable.timer(delayL, TimeUnit.MILLISECONDS, Schedulers.computation())).subscribe {
            // Seeking to the current content position and preparing again reloads the media from
            // where it failed.
            player.seekTo(player.contentPosition)
            player.prepare()
            events.analyticsEvents().playbackFailureRetryAttempt()
            Timber.i("AudioRecoveryDelegate#retry")
        }
    }

    /**
     * All four conditions must hold; for example, with the cap already at 2 the result is false
     * even when the retry limit is positive.
     */
    private fun canRetry() = !player.isPlayingAd &&
            allowedToRetry &&
            streamConfig.audioFailureRetryLimit > 0 &&
            videoPlayer.getMaxAudioChannelCount() != STEREO

    @SuppressLint("CheckResult")
    private fun initialize() {
        events.onRecoverablePlaybackException()
            .filter { it is RecoverableAudioException }
            .subscribe(::onRecoverableException)
    }

    internal fun onRecoverableException(throwable: Throwable) {
        Timber.d("AudioRecoveryDelegate onRecoverableException() allowedToRetry $allowedToRetry / canRetry() ${canRetry()}")
        if (canRetry()) applyLimitAndRetry()
        else {
            // The cause must be a BTMPException; a null or other cause makes this cast throw.
            val exception = throwable.cause as BTMPException
            events.fatalPlaybackException(exception)
            events.playbackException(exception)
        }
    }

    companion object {
        const val STEREO = 2
    }

    override fun onLifecycleStart() {
        allowedToRetry = true
    }

    override fun onLifecycleStop() {
        allowedToRetry = false
    }
}
