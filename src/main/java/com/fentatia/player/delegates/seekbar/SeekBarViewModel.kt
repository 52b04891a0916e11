/*
 * Keeps the seek bar's position, duration and seeking state for a video player, updated by player
 * event streams it subscribes to when it is built. Event handlers write the start offset, current
 * time, max times and seeking flags into the mutable fields. max, progress, remaining and atEdge
 * then derive bar values from those fields, measured from startTimeOffset. A reset event puts
 * every field back to its default.
 */
package com.fentatia.player.delegates.seekbar

import android.annotation.SuppressLint

import com.fentatia.player.PlayerEvents
import com.fentatia.player.VideoPlayer

import io.reactivex.Observable
import io.reactivex.functions.Consumer

class SeekBarViewModel(
        val videoPlayer: VideoPlayer,
        val events: PlayerEvents,
        var startTimeOffset: Long = 0,
        var currentTime: Long = 0,
        var maxTime: Long = 0,
        var estimatedMaxTime: Long = 0,
        var seekingActive: Boolean = false,
        var seekingDuringAd: Boolean = false,
        var isPlayingInsertion: Boolean = false) {

    init {
        // initialize is called from init, so the subscriptions are attached when the model is
        // built.
        initialize()
    }

    fun max(): Int {
        // A larger estimate is returned as it is, with no offset subtracted; otherwise, with
        // maxTime 60000 and offset 10000, the bar max is 50000.
        return if (estimatedMaxTime > maxTime) {
            estimatedMaxTime.toInt()
        } else {
            (maxTime - startTimeOffset).toInt()
        }
    }

    @SuppressLint("CheckResult")
    fun initialize() {
        isPlayingInsertion = videoPlayer.isPlayingAd()
        //reset model on content load
        events.onResetForNewMedia().subscribe(Consumer { onReset() })
        events.onStartTimeOffsetMs().subscribe(Consumer { onStartTimeOffsetMs(it) })
        events.onMsTimeChanged().subscribe(Consumer { onTimeChanged(it) })
        events.onTimeChanged().subscribe(Consumer { onTimeChanged(it) })
        events.onTrickPlayTimeChanged().subscribe(Consumer { onTrickPlayTimeChanged(it) })
        events.onMaxTimeChanged().subscribe(Consumer { onMaxTimeChanged(it) })
        events.onEstimatedMaxTime().subscribe(Consumer { onEstimatedMaxTime(it) })
        // Trick play and seek bar touches both drive one flag, so the latest value from either
        // stream wins.
        Observable.merge(events.onTrickPlayActive(), events.onSeekBarTouched())
                .subscribe(Consumer { onSeekingActive(it) })
        events.insertionEvents().onPlayInsertion().subscribe(Consumer { syncPlayingInsertion() })
        events.insertionEvents().onAllInsertionsComplete().subscribe(Consumer { clearPlayingInsertion() })
    }

    fun onStartTimeOffsetMs(ms: Long) {
        startTimeOffset = ms
    }

    fun onReset() {
        startTimeOffset = 0
        currentTime = 0
        maxTime = 0
        estimatedMaxTime = 0
        seekingActive = false
        seekingDuringAd = false
        isPlayingInsertion = false
    }

    fun onTrickPlayTimeChanged(ms: Long) {
        currentTime = ms
    }

    fun onMaxTimeChanged(ms: Long) {
        maxTime = ms
    }

    fun onTimeChanged(ms: Long) {
        // && binds tighter than ||, so updates are dropped while seeking, or while an insertion is
        // playing after a seek began during one.
        if (seekingActive || seekingDuringAd && isPlayingInsertion) return
        seekingDuringAd = false
        currentTime = ms
    }

    fun jump(ms: Long): Long {
        // Clamped to [startTimeOffset, maxTime]; if maxTime is below startTimeOffset, e.g. when
        // maxTime is still 0 and the offset has already been set, the position stays at the offset.
        currentTime = (currentTime + ms).coerceIn(startTimeOffset, maxOf(startTimeOffset, maxTime))
        return currentTime
    }

    fun onEstimatedMaxTime(ms: Long) {
        estimatedMaxTime = ms
    }

    fun atEdge(): Boolean {
        // currentTime equal to maxTime counts as an edge even when an estimate makes remaining()
        // nonzero.
        return progress() == 0 || remaining() == 0 || currentTime == maxTime
    }

    fun onSeekingActive(seeking: Boolean) {
        seekingActive = seeking
        // seekingDuringAd stays set after seeking ends until a time update is accepted outside an
        // insertion.
        seekingDuringAd = isPlayingInsertion
    }

    private fun syncPlayingInsertion() {
        isPlayingInsertion = videoPlayer.isPlayingAd()
    }

    private fun clearPlayingInsertion() {
        isPlayingInsertion = false
    }

    fun progress(): Int {
        // With currentTime 15000 and offset 10000, progress is 5000.
        return (currentTime - startTimeOffset).toInt()
    }

    fun remaining(): Int {
        return max() - progress()
    }
}
