/*
 * Drives the playback seek bar and turns the user's drags into seeks. The parent class supplies
 * the progress, secondary progress and max LiveData that observe binds to the view. A separate
 * seekable stream drives the enabled state. A drag runs in order: start tracking records the
 * starting progress and sets the touch flag. Each progress change reports scrubbing. Stop tracking
 * issues the seek and reports the direction. While the flag is set, playback time updates are
 * ignored, so the thumb stays under the finger.
 */
package com.fentatia.player.delegates

import android.annotation.SuppressLint
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.fentatia.player.PlayerEvents
import com.fentatia.player.PlayerView
import com.fentatia.player.ScrubbingObserverWrapper
import com.fentatia.player.SeekSource
import com.fentatia.player.VideoPlayer
import com.fentatia.player.config.PlayerViewParameters
import com.fentatia.player.delegates.livedata.IsEnabledViewObserver
import com.fentatia.player.delegates.livedata.SeekBarObserver
import com.fentatia.player.delegates.seek.SeekBarChangeDirection
import com.fentatia.player.delegates.seek.SeekBarEvent
import com.jalvivik.seekbar.SeekBarControl
import com.jalvivik.seekbar.SeekBarListener

class TimeSeekBarDelegate(
    private val seekBarObserver: SeekBarObserver,
    private val isEnabledViewObserver: IsEnabledViewObserver,
    private val videoPlayer: VideoPlayer,
    private val events: PlayerEvents,
    private val scrubbingObserverWrapper: ScrubbingObserverWrapper
) : TimeProgressBarDelegate(seekBarObserver, videoPlayer, events), SeekBarListener {
    override val logTag = "TimeSeekBarDelegate"

    /**
     * Holds 'true' when the player is seekable or 'false' otherwise.
     *
     * NOTE: Don't do anything crazy by caching this value, as this delegate never stops listening for video player
     * updates and the lifecycle of consumers is indeterminate.
     */
    val enabledLiveData = MutableLiveData<Boolean>()
    /**
     * Compared with the release progress to choose the direction, and passed to scrubbing as the
     * starting point.
     */
    var startTouchProgress = 0
    var touchingTimeSeekBar = false

    init {
        initialize()
    }

    @SuppressLint("CheckResult")
    private fun initialize() {
        events.onSeekableStateChanged()
            .map { it.isSeekable }
            .subscribe {
                onSeekableChanged(it)
            }
    }

    @VisibleForTesting
    fun onSeekableChanged(seekable: Boolean) {
        // LiveData.setValue throws off the main thread, so this depends on the thread the seekable
        // events arrive on.
        enabledLiveData.value = seekable
    }

    override fun observe(owner: LifecycleOwner, playerView: PlayerView, parameters: PlayerViewParameters) {
        // If the view has no seek bar, nothing is bound and the LiveData values go unobserved.
        playerView.seekBarView?.let { seekBarView ->
            seekBarObserver.observe(
                owner,
                seekBarView,
                this,
                progressLiveData,
                secondaryProgressLiveData,
                maxLiveData
            )
            isEnabledViewObserver.observe(owner, enabledLiveData, seekBarView.getView())
        }
    }

    override fun onProgressChanged(seekBar: SeekBarControl, progress: Int, fromUser: Boolean) {
        if (fromUser) {
            // While an estimated max time is set, keep the user's progress within the max time.
            var seek = progress
            // With an estimated max set and _maxTime 60000, a drag to 62000 is clamped to 60000
            // and the thumb is moved back to match.
            if (_estimatedMaxTime > 0 && seek >= _maxTime) {
                seek = _maxTime.toInt()
                seekBar.setProgress(seek)
            }
            // The bar counts from zero, so the offset is added: offset 10000 plus progress 3000
            // targets 13000.
            val targetTime = _startTimeOffset + seek
            scrubbingObserverWrapper.onScrubbing(startTouchProgress.toLong(), targetTime)
            // During pre-tune, scrubbing is still reported, but no seek handler or seek bar time
            // is produced.
            if (!videoPlayer.isInPreTune) {
                seekHandler = SeekHandler(targetTime, lastCurrentTimeMs)
                events.seekBarTime(targetTime)
            }
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBarControl) {
        // While in pre-tune the touch flag is never set, so playback updates keep moving the bar.
        if (!videoPlayer.isInPreTune) {
            startTouchProgress = seekBar.getProgress()
            _seekingDuringAd = videoPlayer.isPlayingAd()
            touchingTimeSeekBar = true
            val direction = SeekBarChangeDirection.UNSET

            events.seekBarTouched(SeekBarEvent(true, direction))
        }
    }

    override fun onStopTrackingTouch(seekBar: SeekBarControl) {
        if (!videoPlayer.isInPreTune) {
            touchingTimeSeekBar = false
            val progress = seekBar.getProgress()
            val seekPosition = _startTimeOffset + progress
            // Playback resumes after the seek if it was playing or if the thumb ends at 0, the bar
            // max or _maxTime.
            val wasPlaying =
                videoPlayer.playWhenReady() || progress == 0 || progress == seekBar.getMax() || progress == _maxTime.toInt()
            videoPlayer.seek(seekPosition, wasPlaying, SeekSource.SeekBarSource)

            val direction: SeekBarChangeDirection
            // Releasing at the starting progress counts as backward.
            if (progress > startTouchProgress) {
                events.seekBarSeekForward()
                direction = SeekBarChangeDirection.FORWARD
            } else {
                events.seekBarSeekBackward()
                direction = SeekBarChangeDirection.BACKWARD
            }
            events.seekBarTouched(SeekBarEvent(false, direction))
        }
    }

    override fun setCurrentTime(currentTimeMs: Long) {
        // Skipping updates while touched keeps the thumb from jumping back under the finger; the
        // next update after release moves it normally.
        if (!touchingTimeSeekBar) {
            super.setCurrentTime(currentTimeMs)
        }
    }

    override fun setTrickPlayTime(timeInMilliseconds: Long) {
        if (!touchingTimeSeekBar) {
            super.setTrickPlayTime(timeInMilliseconds)
        }
    }
}
