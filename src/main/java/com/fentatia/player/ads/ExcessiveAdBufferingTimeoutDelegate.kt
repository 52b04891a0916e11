/*
 * Watches player and ad-insertion events and runs a one-shot timer while playback is buffering
 * inside an ad under the SGAI insertion strategy. If the buffering lasts timeoutSeconds, it maps
 * an ExcessiveAdBufferingException through the error mapper and passes it to
 * suppressErrorWhenPlayingAd. Most state events go to checkBufferingState, which starts or stops
 * the timer from the player's current state. Ending, fatal errors, session cleanup and lifecycle
 * stop only cancel the timer. The shared state is isSGAI, set by the strategy event, and
 * timerDisposable, which is non-null while a timer is pending.
 */
package com.fentatia.player.ads

import android.annotation.SuppressLint

import com.fentatia.player.PlayerEvents
import com.fentatia.player.VideoPlayer
import com.fentatia.player.delegates.ControllerDelegate
import com.fentatia.player.error.BTMPErrorMapper
import com.fentatia.player.util.PositionDiscontinuity
import com.jalnovo.sdk.media.AssetInsertionStrategies
import com.jalnovo.sdk.media.AssetInsertionStrategy

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import timber.log.Timber

class ExcessiveAdBufferingTimeoutDelegate(
    private val timeoutSeconds: Long,
    private val btmpErrorMapper: BTMPErrorMapper,
    private val player: VideoPlayer,
    private val events: PlayerEvents,
) : ControllerDelegate {
    /**
     * This stays false until a strategy event reports SGAI, and startTimer refuses to start while
     * it is false, so no timer can run before that event.
     */
    internal var isSGAI = false
    /**
     * Nulling this in stopTimer is what lets a later startTimer arm a new timer.
     */
    var timerDisposable: Disposable? = null

    init {
        initialize()
    }

    // region Event
    @SuppressLint("CheckResult")
    private fun initialize() {
        // A timeoutSeconds of zero or less skips every subscription, so the delegate never times
        // anything.
        if (timeoutSeconds > 0) {
            with(events) {
                with(insertionEvents()) {
                    onAssetInsertionStrategiesChanged()
                        .subscribe(this@ExcessiveAdBufferingTimeoutDelegate::onAssetInsertionStrategiesChanged)

                    // This path starts the timer when the player is already buffering as the
                    // assets become ready. startTimer still requires isSGAI but does not check
                    // isPlayingAd.
                    onAssetsReady()
                        .filter { isBuffering() }
                        .subscribe { startTimer() }

                    onContentResumed()
                        .subscribe { checkBufferingState() }
                }

                onPlaybackChanged()
                    .subscribe { checkBufferingState() }

                onPlayerBuffering()
                    .subscribe { checkBufferingState() }

                onPlayerStoppedBuffering()
                    .subscribe { checkBufferingState() }

                onPlaybackIdle()
                    .subscribe { checkBufferingState() }

                // These terminal events only cancel the timer and never re-evaluate the buffering
                // state.
                onPlaybackEnded()
                    .subscribe { stopTimer() }

                onFatalPlaybackException()
                    .subscribe { stopTimer() }

                with(analyticsEvents()) {
                    onCleanUpForNextSession()
                        .subscribe { stopTimer() }
                }

                // Errors on this stream are logged by this handler instead of going unhandled.
                onPositionDiscontinuity()
                    .subscribe(this@ExcessiveAdBufferingTimeoutDelegate::onPositionDiscontinuity) { Timber.e(it) }
            }
        }
    }
    // endregion

    // region Observer
    internal fun onAssetInsertionStrategiesChanged(assetInsertionStrategies: AssetInsertionStrategies) {
        Timber.d("onAssetInsertionStrategiesChanged: $assetInsertionStrategies")
        // Any strategy other than SGAI clears the flag, and the check that follows then stops a
        // running timer.
        isSGAI = assetInsertionStrategies.point == AssetInsertionStrategy.SGAI
        checkBufferingState()
    }

    internal fun onPositionDiscontinuity(positionDiscontinuity: PositionDiscontinuity) {
        val isPlayingAd = isPlayingAd()
        val isBuffering = isBuffering()
        Timber.d("onPositionDiscontinuity $positionDiscontinuity isPlayingAd:$isPlayingAd isBuffering:$isBuffering")
        checkBufferingState()
    }
    // endregion

    private fun checkBufferingState() {
        val isBuffering = isBuffering()
        val isPlayingAd = isPlayingAd()
        Timber.d("checkBufferingState isBuffering:$isBuffering isPlayingAd:$isPlayingAd isSGAI:$isSGAI")
        // All three conditions must hold. For example, buffering in an ad under a non-SGAI
        // strategy stops the timer.
        if (this.isBuffering() && this.isPlayingAd() && isSGAI) {
            startTimer()
        } else {
            stopTimer()
        }
    }

    private fun isBuffering(): Boolean {
        return player.isBuffering
    }

    private fun isPlayingAd(): Boolean {
        return player.isPlayingAd()
    }

    // region timer
    fun startTimer() {
        // Repeated buffering events while a timer is pending keep the original deadline rather
        // than restarting it.
        if (timerDisposable == null && isSGAI) {
            Timber.d("ExcessiveAdBufferingTimeoutDelegate starting timer isPlayingAd:${isPlayingAd()}")
            // This emits once after timeoutSeconds. For example, with 10 the exception fires after
            // 10 seconds of SGAI ad buffering if no event stops the timer first.
            timerDisposable = events.prepareObservable(Observable.timer(timeoutSeconds, TimeUnit.SECONDS, Schedulers.computation()))
                .subscribe { fireException() }
        }
    }

    fun stopTimer() {
        timerDisposable?.let {
            Timber.d("ExcessiveAdBufferingTimeoutDelegate ending timer")
            it.dispose()
            timerDisposable = null
        }
    }

    private fun fireException() {
        Timber.d("ExcessiveAdBufferingTimeoutDelegate fireException isInAd:${player.isPlayingAd()}")
        val exception = ExcessiveAdBufferingException()
        val temp = btmpErrorMapper.toBTMPException(exception)
        events.insertionEvents().suppressErrorWhenPlayingAd(temp)
        // After firing, no new timer starts until a later event calls startTimer or
        // checkBufferingState again.
        stopTimer()
    }
    // endregion

    // region ControllerDelegate
    override fun onLifecycleStop() {
        // Cancelling here keeps the timer from firing while the lifecycle is stopped.
        stopTimer()
    }

    // endregion
}
