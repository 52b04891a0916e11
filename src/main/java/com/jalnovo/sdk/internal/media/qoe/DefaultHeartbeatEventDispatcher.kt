/*
 * Sends periodic quality-of-experience heartbeats for the current media item and, when its
 * playback context disables telemetry stream samples, saves the playhead as a bookmark. Heartbeats
 * do nothing until setMediaItem has given a media item. startPeriodicDispatch runs an Rx interval
 * on the computation scheduler, and each tick calls postHeartbeat. postHeartbeat reads metrics on
 * the player's looper, builds and dispatches the event on the io scheduler, then chains the
 * playhead save. release marks the dispatcher released so later heartbeats emit nothing, does a
 * final save and stops the timer.
 */
package com.jalnovo.sdk.internal.media.qoe

import com.jalnovo.sdk.internal.service.ServiceTransaction
import com.jalnovo.sdk.media.AnalyticsNetworkHelper
import com.jalnovo.sdk.media.MediaItem
import com.jalnovo.sdk.media.adapters.AbstractPlayerAdapter
import com.jalnovo.sdk.media.adapters.PlaybackMetrics
import com.jalnovo.sdk.media.qoe.HeartbeatSampleType
import com.jalnovo.sdk.media.qoe.QOEEventFactory
import com.jalnovo.sdk.media.qoe.QoEConditions
import com.jalnovo.sdk.media.storage.PlayheadRecorder
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Provider
import org.joda.time.DateTime

internal class DefaultHeartbeatEventDispatcher @Inject internal constructor(
        private val playerAdapter: AbstractPlayerAdapter,
        private val recorder: PlayheadRecorder,
        private val transactionProvider: Provider<ServiceTransaction>,
        private val analyticsNetworkHelper: AnalyticsNetworkHelper) : HeartbeatEventDispatcher {
    /**
     * Subscription of the running interval; it is replaced on each start and disposed on stop or
     * release.
     */
    private var timer: Disposable? = null
    /**
     * Used as both the initial delay and the period, so the first heartbeat comes 30 seconds after
     * start.
     */
    private var interval: Long = 30L

    private var _isReleased: Boolean = false
    private val isReleased: Boolean
        get() = _isReleased
    /**
     * Nothing resets _isReleased, so once release is called this stays false even if a new media
     * item is set.
     */
    private val isInitialized: Boolean
        get() = (mediaItem != null && !isReleased)

    private var mediaItem: MediaItem? = null

    fun getMediaItem(): MediaItem? = mediaItem

    override fun setMediaItem(mediaItem: MediaItem?) {
        this.mediaItem = mediaItem
    }

    override fun startPeriodicDispatch() {
        // No timer is started when QoEConditions blocks this playback context.
        if (QoEConditions.blockOfflinePQoECondition(mediaItem?.playbackContext)) return
        // Disposes an earlier timer so that repeated starts do not run two heartbeat loops.
        if (timer?.isDisposed == false) timer?.dispose()
        // flatMap subscribes to each tick's heartbeat on its own, so a slow heartbeat does not
        // hold back the next tick.
        timer = Observable.interval(interval, interval, TimeUnit.SECONDS, Schedulers.computation())
                .flatMap { postHeartbeat() }
                .subscribe()
    }

    override fun stopPeriodicDispatch() {
        // The disposed subscription stays in timer; a later start replaces it.
        timer?.dispose()
    }

    override fun release(forcedPlayheadMillis: Long?) {
        // Makes isInitialized false, so any later postHeartbeat returns an empty Observable.
        _isReleased = true
        // results and errors of the final save are ignored
        savePlayheadPositionWhenStreamSamplesDisabled(forcedPlayheadMillis)
                .subscribeOn(Schedulers.io())
                .subscribe({}, {})
        stopPeriodicDispatch()
    }

    /**
     * Emits whatever the playhead save emits; it is empty when not initialized or when no save
     * applies.
     */
    fun postHeartbeat(): Observable<String> {
        return if (isInitialized.not()) {
            Observable.empty()
        } else {
            // Metrics are read on the player's application looper when the adapter has one,
            // otherwise on the subscribing thread through trampoline.
            val observeOn: Scheduler = playerAdapter.playerApplicationLooper?.let { looper -> AndroidSchedulers.from(looper) }
                    ?: Schedulers.trampoline()

            Observable.fromCallable { Pair(playerAdapter.playbackMetrics, playerAdapter.qosMetaData) }
                    .subscribeOn(observeOn)
                    .observeOn(Schedulers.io())
                    .flatMap { (playbackMetrics: PlaybackMetrics, analyticsMetadata: AbstractPlayerAdapter.AnalyticsMetadata) ->
                        Observable.fromCallable {
                            // Without a playback session id no event is built, but the playhead
                            // save below still runs.
                            mediaItem?.playbackContext?.playbackSessionId?.let {
                                try {
                                    val builder = QOEEventFactory.createHeartbeatEventBuilder(
                                            it,
                                            mediaItem,
                                            playbackMetrics,
                                            analyticsMetadata,
                                            analyticsNetworkHelper.currentNetworkType(),
                                            playerAdapter.playerListener.qoeStateHolder,
                                            HeartbeatSampleType.periodic
                                    )
                                    // The event goes out through the player listener's own QoE
                                    // dispatcher, together with the same mediaItem.
                                    playerAdapter.playerListener
                                            .qoeHeartbeatEventDispatcher
                                            .dispatch(builder, mediaItem)
                                } catch (e: Throwable) {
                                    // a failed heartbeat is skipped
                                }
                            }
                            // Unit is emitted whether or not an event was sent, so the save step
                            // always follows.
                            Unit
                        }.flatMap { savePlayheadPositionWhenStreamSamplesDisabled(playbackMetrics.primaryContentPosition) }
                    }
        }
    }

    /**
     * Returns the recorder's Observable only when the playhead is non-null and not -1, a media
     * item with a playback context is set, and telemetry stream samples are disabled; otherwise it
     * returns empty. Milliseconds are truncated to seconds, for example 95500 becomes 95. Save
     * errors are logged and replaced by an empty Observable, so they never reach the subscriber.
     */
    private fun savePlayheadPositionWhenStreamSamplesDisabled(playheadMillis: Long?): Observable<String> {
        playheadMillis?.let {
            mediaItem?.run {
                playbackContext?.let { playbackContext ->
                    if (playbackContext.areTelemetryStreamSamplesDisabled() && playheadMillis != -1L) {
                        return recorder.recordPlayheadAndBookmark(
                                transaction = transactionProvider.get(),
                                contentId = descriptor?.contentIdentifier,
                                playheadSeconds = TimeUnit.MILLISECONDS.toSeconds(playheadMillis),
                                dateLastInteracted = DateTime().millis,
                                episodeId = descriptor?.locator?.id)
                                .doOnError {
                                    // Logs through a fresh transaction taken from the provider.
                                    transactionProvider.get().w(this@DefaultHeartbeatEventDispatcher, "HeartbeatEventDispatcher", it.message)
                                }
                                .onErrorResumeNext(Observable.empty())
                    }
                }
            }
        }

        return Observable.empty()
    }
}
