/*
 * Turns player event streams into three LiveData values (progress, secondary progress and max)
 * that drive a progress bar. The subscriptions made at construction store offsets and trick-play,
 * show-as-live and insertion state in fields, and each time event reads those fields to decide
 * what to publish. Progress values are shifted by the start time offset, so that offset must
 * arrive before the times it should affect. A pending seek held in seekHandler holds back time
 * updates until one lands on or near its target.
 */
package com.fentatia.player.delegates

import android.annotation.SuppressLint
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.fentatia.player.PlayerEvents
import com.fentatia.player.PlayerView
import com.fentatia.player.VideoPlayer
import com.fentatia.player.config.PlayerViewParameters
import com.fentatia.player.delegates.livedata.ProgressBarObserver
import com.jalvivik.seekbar.ProgressControl
import timber.log.Timber

open class TimeProgressBarDelegate(private val progressBarObserver: ProgressBarObserver,
                                   private val videoPlayer: VideoPlayer,
                                   private val events: PlayerEvents) : ControllerDelegate {

    open val logTag = "TimeProgressBarDelegate"

    var _maxTime = 0L
    var _estimatedMaxTime = 0L
    var _startTimeOffset = 0.toLong()
    var _endTimeOffset = 0.toLong()
    var _trickPlayActive = false
    var _showAsLive = false
    /**
     * Set from isPlayingInsertion when trick play toggles. While it and isPlayingInsertion are
     * both true, setCurrentTime skips updates. It is cleared by a cancelled seek-bar position or
     * by the first accepted time update.
     */
    var _seekingDuringAd = false
    /**
     * Refreshed from videoPlayer.isPlayingAd() at construction and when an insertion plays, and
     * cleared when all insertions complete. Both insertion events are ignored while the player is
     * live.
     */
    var isPlayingInsertion = false


    var progressLiveData = MutableLiveData(0)
    var secondaryProgressLiveData = MutableLiveData(0)
    var maxLiveData = MutableLiveData(0)

    var lastCurrentTimeMs = 0L
    /**
     * Cleared when seek-to-start is clicked, on reset for new media, or once a time update
     * satisfies it.
     */
    internal var seekHandler: SeekHandler? = null

    init {
        initialize()
    }

    @SuppressLint("CheckResult")
    private fun initialize() {
        isPlayingInsertion = videoPlayer.isPlayingAd()
        events.onShowAsLive()
                .subscribe { isShowAsLive ->
                    onShowAsLive(isShowAsLive)
                }

        events.onMsTimeChanged()
                .subscribe { ms ->
                    setCurrentTime(ms)
                }

        events.onMaxTimeChanged()
                .subscribe { ms ->
                    setMaxTime(ms)
                }

        events.onEstimatedMaxTime()
                .subscribe { ms ->
                    setEstimatedMaxTime(ms)
                }

        events.onStartTimeOffsetMs()
                .subscribe { ms ->
                    setStartTimeOffset(ms)
                }

        events.onEndTimeOffsetMs()
                .subscribe { ms ->
                    setEndTimeOffset(ms)
                }

        events.onTrickPlayActive()
                .subscribe { isTrickPlayActive ->
                    setTrickPlayActive(isTrickPlayActive)
                }

        events.onTrickPlayTimeChanged()
                .subscribe { trickPlayTime ->
                    setTrickPlayTime(trickPlayTime)
                }

        events.onSeekBarPositionCancelled()
                .subscribe {
                    onSeekBarPositionCancelled()
                }

        events.insertionEvents().onPlayInsertion()
                .filter { !videoPlayer.isLive }
                .subscribe { insertionPlayed ->
                    isPlayingInsertion = videoPlayer.isPlayingAd()
                }

        events.insertionEvents().onAllInsertionsComplete()
                .filter { !videoPlayer.isLive }
                .subscribe {
                    isPlayingInsertion = false
                }

        events.clicks().onSeekToStartClicked()
                .subscribe {
                    this.seekHandler = null
                }

        events.onResetForNewMedia()
                .subscribe {
                    onResetForNewMedia()
                }
    }

    private fun onResetForNewMedia() {
        lastCurrentTimeMs = 0
        seekHandler = null
    }

    override fun observe(owner: LifecycleOwner, playerView: PlayerView, parameters: PlayerViewParameters) {
        // The view's own progress control is used only when it offers neither of its two dedicated
        // seek bars. Otherwise null is passed, and the LiveData is still handed to the observer.
        val nativePlayer: ProgressControl? = if (playerView.getDisneySeekBar() == null && playerView.getTimeSeekBar() == null) {
            playerView.getProgressBarView()
        } else {
            null
        }
        progressBarObserver.observe(owner, nativePlayer, progressLiveData, secondaryProgressLiveData, maxLiveData)
    }

    open fun setCurrentTime(currentTimeMs: Long) {
        // This is stored before the skip checks, so it tracks the latest reported time even when
        // progress is not published.
        lastCurrentTimeMs = currentTimeMs

        // && binds tighter than ||, so updates are skipped if a pending seek is unmet, if trick
        // play is active, or if a seek started during an insertion that is still playing.
        if (seekHandler != null && !seekHandler!!.isSeekHandled(currentTimeMs)
                || _trickPlayActive
                || _seekingDuringAd && isPlayingInsertion) {
            Timber.tag(logTag)
            Timber.d("setCurrentTime() skipped currentTimeMs:$currentTimeMs")
            return
        }

        // For example, with seekToMs 60000 and currentTimeMs 10000, an update of 59500 is within
        // one second of the target, so the handler is dropped and progress resumes.
        if (seekHandler != null && seekHandler!!.isSeekHandled(currentTimeMs)) {
            seekHandler = null
        }

        _seekingDuringAd = false

        // when shown as live beyond the estimated max, pin progress to the current max
        if (_showAsLive && _maxTime > _estimatedMaxTime) {
            // Falls back to 0 if no max has been published yet.
            val maxPosition = maxLiveData.getValue() ?: 0
            progressLiveData.setValue(maxPosition)
            secondaryProgressLiveData.setValue(maxPosition)
            events.seekBarSecondaryProgress(maxPosition.toLong())
            return
        }
        // Clamped at zero: a current time of 4000 with a start offset of 5000 gives progress 0.
        progressLiveData.setValue(Math.max((currentTimeMs - _startTimeOffset).toInt(), 0))

        if (videoPlayer.isLive) {
            val secondaryProgress = Math.max((videoPlayer.livePosition - _startTimeOffset).toInt(), 0)
            secondaryProgressLiveData.setValue(secondaryProgress)
            events.seekBarSecondaryProgress(secondaryProgress.toLong())
        }
    }

    fun setMaxTime(totalTimeMs: Long) {
        // For example, total 120000 and start offset 20000 give _maxTime 100000. If the estimate
        // is 90000, max becomes the end offset 80000, because it lies in 1 until 120000. An end
        // offset of 0 would publish 100000 instead. The end offset is not shifted by the start
        // offset.
        _maxTime = totalTimeMs - _startTimeOffset
        // the end time offset is used as max when it lies within the total time
        if (_maxTime > _estimatedMaxTime) {
            maxLiveData.setValue(
                    (if (_endTimeOffset in 1 until totalTimeMs) _endTimeOffset else _maxTime).toInt())
        }

    }

    fun setTrickPlayActive(trickPlayActive: Boolean) {
        _trickPlayActive = trickPlayActive
        _seekingDuringAd = isPlayingInsertion
    }

    open fun setTrickPlayTime(timeInMilliseconds: Long) {
        // Unlike setCurrentTime, this is not clamped, so a time before the start offset yields a
        // negative progress.
        progressLiveData.setValue(
                (timeInMilliseconds - _startTimeOffset).toInt())
    }

    fun onSeekBarPositionCancelled() {
        _seekingDuringAd = false
    }

    fun setStartTimeOffset(milliseconds: Long) {
        _startTimeOffset = milliseconds
    }

    fun setEndTimeOffset(milliseconds: Long) {
        _endTimeOffset = milliseconds
    }

    fun onShowAsLive(showAsLive: Boolean) {
        _showAsLive = showAsLive
    }

    fun setEstimatedMaxTime(milliseconds: Long) {
        _estimatedMaxTime = milliseconds

        // Set estimated max here.
        maxLiveData.setValue(
                milliseconds.toInt())
    }

    data class SeekHandler(val seekToMs: Long, val currentTimeMs: Long) {

        fun isSeekHandled(newCurrentTimeMs: Long): Boolean {
            // With seekToMs 30000 and currentTimeMs 10000: 30000 and 29200 count as handled, 10000
            // (the pre-seek position) does not, and 31500 does not, because it is more than a
            // second away.
            return newCurrentTimeMs == seekToMs ||
                    // an update still at the pre-seek position is not handled
                    newCurrentTimeMs != currentTimeMs &&
                    // a position within one second of the seek target counts as handled
                    Math.abs(seekToMs - newCurrentTimeMs) < 1000
        }
    }

}
