/*
 * Publishes the player's playback position and related timing to PlayerEvents on two timers while
 * the lifecycle is started. A one-second tick reports the max time, position, buffering and, when
 * enabled, the insertion position. A faster tick, set from the view parameters, reports only the
 * content position for smooth seek bar motion. Two more subscriptions keep a flag that says
 * whether insertion time should be reported. For live content the flag follows whether a break
 * session is active; otherwise it follows the insertion that plays and the return to content.
 */
package com.fentatia.player.delegates

import android.annotation.SuppressLint
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LifecycleOwner
import com.fentatia.player.PlayerEvents
import com.fentatia.player.PlayerView
import com.fentatia.player.VideoPlayer
import com.fentatia.player.ads.InsertionType
import com.fentatia.player.ads.state.InsertionState
import com.fentatia.player.config.PlayerViewParameters
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * On some interval, checks the player for its current position and extracts other data to notify listeners using [PlayerEvents]
 */
class TickerDelegate(
    private val videoPlayer: VideoPlayer,
    private val events: PlayerEvents
) : ControllerDelegate {

    /**
     * Read only when startTimer builds its interval, so a value set by observe takes effect on the
     * next start; 1000 / 24 ≈ 41.7 rounds to 42.
     */
    var subSecondTickRateMs = 42L // Matches 24 fps.

    /**
     * Written only by the two insertion subscriptions, and reset to false when either is
     * subscribed or disposed, so a restart never inherits a stale true.
     */
    private var shouldEmitInsertionTickEvent: Boolean = false

    companion object {
        private const val DELAY_MS = 1000L
    }

    override fun onLifecycleStart() {
        startTimer()
    }

    override fun observe(owner: LifecycleOwner, playerView: PlayerView, parameters: PlayerViewParameters) {
        subSecondTickRateMs = parameters.seekBarTickRateMs
    }

    /**
     * Cleared rather than disposed on stop, so the same container can be filled again on the next
     * start.
     */
    internal val compositeDisposable = CompositeDisposable()

    override fun onLifecycleStop() {
        compositeDisposable.clear()
    }

    @VisibleForTesting
    fun onTick() {
        // Live content reports the live position as the max time, on-demand content its duration
        if (videoPlayer.isLive) {
            events.maxTimeChanged(videoPlayer.livePosition)
            events.contentPositionInManifestChanged(videoPlayer.contentPositionInManifest)
        } else {
            events.maxTimeChanged(videoPlayer.contentDuration)
        }
        events.timeChanged(videoPlayer.contentPosition)
        events.bufferedTimeChanged(videoPlayer.contentBufferedPosition)
        events.totalBufferedDurationChanged(videoPlayer.totalBufferedDuration)

        // For live content this needs an active break session; otherwise it needs a playing AD or
        // CONTENT_PROMO insertion that content has not yet resumed from.
        if (videoPlayer.isPlayingAd() && shouldEmitInsertionTickEvent) {
            events.insertionEvents().timeChanged(videoPlayer.adPosition)
        }
    }

    @VisibleForTesting
    fun onMsTick() {
        events.msTimeChanged(videoPlayer.contentPosition)
    }

    @VisibleForTesting
    @SuppressLint("CheckResult")
    fun startTimer() {
        // Clearing first drops the previous timers, so calling start twice does not double every
        // tick.
        compositeDisposable.clear()
        compositeDisposable.addAll(
            events.prepareObservable(Observable.interval(DELAY_MS, DELAY_MS, TimeUnit.MILLISECONDS, Schedulers.computation()))
                .subscribe {
                    onTick()
                },
            events.prepareObservable(Observable.interval(subSecondTickRateMs, subSecondTickRateMs, TimeUnit.MILLISECONDS, Schedulers.computation()))
                .subscribe { onMsTick() },
            events.insertionEvents().hasActiveBreakSession()
                .filter { videoPlayer.isLive }
                .doOnSubscribe { shouldEmitInsertionTickEvent = false }
                .doOnDispose { shouldEmitInsertionTickEvent = false }
                .subscribe { isInInstertionBreak -> shouldEmitInsertionTickEvent = isInInstertionBreak },

            Observable.merge(
                events.insertionEvents().onPlayInsertion().map { it.isAdOrPromoInsertion() },
                events.insertionEvents().onContentResumed().map { false }
            ).filter { videoPlayer.isLive.not() }
                .doOnSubscribe { shouldEmitInsertionTickEvent = false }
                .doOnDispose { shouldEmitInsertionTickEvent = false }
                .subscribe { shouldTriggerEvent -> shouldEmitInsertionTickEvent = shouldTriggerEvent }
        )
    }

    private fun InsertionState.isAdOrPromoInsertion(): Boolean {
        return this.type == InsertionType.AD || this.type == InsertionType.CONTENT_PROMO
    }
}
