/*
 * Turns buffering that lasts too long into a fatal playback error. Player events each re-check
 * player.isBuffering, starting a one-shot countdown while buffering and cancelling it otherwise.
 * Ending, fatal errors, session clean-up and lifecycle stop cancel it outright. When the countdown
 * elapses, fireException reports a mapped error through PlayerEvents. A non-null timerDisposable
 * means a countdown is running, and eventTimerTriggerReason names the latest event that found the
 * player buffering.
 */
package com.fentatia.player.delegates.buffer

import android.annotation.SuppressLint
import com.fentatia.player.PlayerEvents
import com.fentatia.player.VideoPlayer
import com.fentatia.player.delegates.ControllerDelegate
import com.fentatia.player.error.BTMPErrorMapper
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

public class ExcessiveBufferingTimeoutDelegate public constructor(timeoutSeconds: Long, btmpErrorMapper: BTMPErrorMapper, player: VideoPlayer, events: PlayerEvents) : ControllerDelegate {

    /**
     * Cancels any running countdown when the lifecycle stops.
     */
    public override fun onLifecycleStop() {
        stopTimer()
    }

    private val timeoutSeconds: Long

    private val btmpErrorMapper: BTMPErrorMapper

    private val player: VideoPlayer

    private val events: PlayerEvents

    /**
     * This is overwritten on every startTimer call, even while a countdown runs, so the error
     * names the most recent trigger rather than the first.
     */
    private var eventTimerTriggerReason: LastEvent?

    // A timeout of zero or less disables the buffering check entirely.
    @SuppressLint("CheckResult")
    private fun initialize() {
        if (timeoutSeconds > 0) {
            events.onPlaybackChanged().subscribe {
                checkBufferingState(LastEvent.PLAYBACK_CHANGED)
            }
            events.onPlayerBuffering().subscribe {
                checkBufferingState(LastEvent.PLAYER_BUFFERING)
            }
            events.onPlayerStoppedBuffering().subscribe {
                checkBufferingState(LastEvent.PLAYER_STOPPED_BUFFERING)
            }
            events.onPlaybackIdle().subscribe {
                checkBufferingState(LastEvent.PLAYBACK_IDLE)
            }
            events.insertionEvents().onContentResumed().subscribe {
                checkBufferingState(LastEvent.CONTENT_RESUMED)
            }
            // These three streams cancel the countdown unconditionally, whatever
            // player.isBuffering reports.
            events.onPlaybackEnded().subscribe {
                stopTimer()
            }
            events.onFatalPlaybackException().subscribe {
                stopTimer()
            }
            events.analyticsEvents().onCleanUpForNextSession().subscribe {
                stopTimer()
            }
        }
    }

    private fun checkBufferingState(timerTriggerReason: LastEvent) {
        // Every listed event re-reads the player state, so an event that arrives after buffering
        // ends cancels the countdown.
        if (player.isBuffering) {
            startTimer(timerTriggerReason)
        } else {
            stopTimer()
        }
    }

    public fun startTimer(timerTriggerReason: LastEvent) {
        eventTimerTriggerReason = timerTriggerReason
        // A running countdown is left alone, so time is measured from the first buffering event.
        // With a 30 second timeout, buffering reported at 0 s and again at 20 s still fires at 30
        // s, not 50 s.
        if (timerDisposable == null) {
            timber.log.Timber.d("ExcessiveBufferingTimeoutDelegate starting timer, triggerReason: " + timerTriggerReason)
            // The countdown runs on the computation scheduler, passes through
            // events.prepareObservable, and emits once.
            timerDisposable = events.prepareObservable(Observable.timer(timeoutSeconds, TimeUnit.SECONDS, Schedulers.computation())).subscribe {
                fireException()
            }
        }
    }

    public fun stopTimer() {
        // With no countdown running the block is skipped, but the reason is still cleared.
        timerDisposable?.apply {
            timber.log.Timber.d("ExcessiveBufferingTimeoutDelegate ending timer")
            dispose()
            timerDisposable = null
        }
        eventTimerTriggerReason = null
    }

    private fun fireException() {
        timber.log.Timber.d("ExcessiveBufferingTimeoutDelegate fireException, triggerReason: " + eventTimerTriggerReason)
        // The message carries the trigger's eventName, or the text null when no reason is set,
        // plus the current buffering flag.
        val error = btmpErrorMapper.toBTMPException(ExcessiveBufferingException("triggerEvent: " + (eventTimerTriggerReason?.eventName ?: "null") + ", player.isBuffering: " + player.isBuffering))
        events.fatalPlaybackException(error)
        events.playbackException(error)
        // Clearing state here lets a later buffering event start a fresh countdown.
        stopTimer()
    }

    /**
     * eventName is the text written into the exception message.
     */
    public enum class LastEvent(public val eventName: String) {

        PLAYBACK_CHANGED("onPlaybackChanged()"),

        PLAYER_BUFFERING("onPlayerBuffering()"),

        PLAYER_STOPPED_BUFFERING("onPlayerStoppedBuffering()"),

        PLAYBACK_IDLE("onPlaybackIdle()"),

        CONTENT_RESUMED("insertionEvents().onContentResumed()");
    }

    public var timerDisposable: Disposable? = null

    /**
     * This runs after timerDisposable's initializer, because Kotlin runs initializers and init
     * blocks in textual order. So the disposable is already null when the subscriptions are made.
     */
    init {
        this.timeoutSeconds = timeoutSeconds
        this.btmpErrorMapper = btmpErrorMapper
        this.player = player
        this.events = events
        this.eventTimerTriggerReason = null
        initialize()
    }
}
