/*
 * Maintains the remaining-time string for the player's remaining-time text view. The init block
 * subscribes to player events; each handler updates one field (duration, position, offsets,
 * estimated duration) and most then call updateTextView. updateTextView subtracts the position,
 * measured from the start offset, from the chosen duration, clamps the result at zero, and pushes
 * the formatted text into textLiveData. observe binds that LiveData to the view. While the seek
 * bar is touched or trick play is active, player position updates are ignored, so seek bar and
 * trick play times drive the text instead.
 */
package com.fentatia.player.delegates

import android.annotation.SuppressLint
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.fentatia.player.PlayerEvents
import com.fentatia.player.PlayerView
import com.fentatia.player.VideoPlayer
import com.fentatia.player.config.PlayerViewParameters
import com.fentatia.player.delegates.livedata.SetTextViewObserver
import com.fentatia.player.util.TimeUtils
import io.reactivex.Observable
import kotlin.math.max

class RemainingTimeTextViewDelegate(private val setTextViewObserver: SetTextViewObserver,
                                    private val videoPlayer: VideoPlayer,
                                    private val events: PlayerEvents) : ControllerDelegate {
    val textLiveData = MutableLiveData<String>()
    var maxTime = 0L
    var currentTime = 0L
    var endTimeOffset = 0L
    var passedEstimatedMaxTime = false
    var startTimeOffset = 0L
    var estimatedMaxTime = 0L
    var shouldRemoveLeadingZero: Boolean = false
    var seekbarTouched = false
    var seekingDuringAd = false

    init {
        initialize()
    }

    @SuppressLint("CheckResult")
    private fun initialize() {
        events.onMaxTimeChanged().subscribe(this::onMaxTimeChanged)
        events.onTimeChanged().subscribe(this::onTimeChanged)
        events.onSeekBarTimeChanged().subscribe(this::onSeekBarTimeChanged)
        events.onStartTimeOffsetMs().subscribe(this::onStartTimeOffsetMs)
        events.onEndTimeOffsetMs().subscribe(this::onEndTimeOffsetMs)
        events.onTrickPlayTimeChanged().subscribe(this::onTrickPlayTimeChanged)
        Observable.merge(events.onSeekBarTouched(), events.onTrickPlayActive()).subscribe(this::onSeekbarTouched)
        events.onNewMedia().subscribe { onNewMedia() }
        events.onEstimatedMaxTime().subscribe(this::onEstimatedMaxTime)
        events.onSeekBarPositionCancelled().subscribe { onSeekBarPositionCancelled() }
    }

    private fun passedEstimatedMaxTime(): Boolean {
        // An estimate of zero or less turns this check off; e.g. start 1000, current 62000 and
        // estimate 60000 give 61000 > 60000, which is true.
        return estimatedMaxTime > 0 && currentTime - startTimeOffset > estimatedMaxTime
    }

    private fun setFormattedText(timeRemaining: Long) {
        val time = TimeUtils.getTimeStringFromMilliseconds(timeRemaining, shouldRemoveLeadingZero)
        if (videoPlayer.isLive) {
            // For live content the text stays blank once the estimated end has been passed, until new media arrives.
            if (timeRemaining < 0 || passedEstimatedMaxTime() || passedEstimatedMaxTime) {
                // Once set, this flag stays true until onNewMedia.
                passedEstimatedMaxTime = true
                textLiveData.value = ""
                return
            }
        }
        textLiveData.value = time
    }

    override fun observe(owner: LifecycleOwner, playerView: PlayerView, parameters: PlayerViewParameters) {
        val textView = playerView.remainingTimeTextView
        shouldRemoveLeadingZero = parameters.shouldRemoveLeadingZeroFromTime
        // The leading-zero setting only affects text formatted after this call.
        setTextViewObserver.observe(owner, textLiveData, textView)
    }

    fun onMaxTimeChanged(timeInMs: Long) {
        this.maxTime = timeInMs
        updateTextView()
    }

    fun onTimeChanged(timeInMs: Long) {
        // Updates are also dropped while a seek begun during an ad is pending and the ad still
        // plays; the first accepted update clears that pending state.
        if (!seekbarTouched && (!seekingDuringAd || !videoPlayer.isPlayingAd())) {
            seekingDuringAd = false
            currentTime = timeInMs
            updateTextView()
        }
    }

    fun onStartTimeOffsetMs(timeInMs: Long) {
        startTimeOffset = timeInMs
        updateTextView()
    }

    fun onEndTimeOffsetMs(timeInMs: Long) {
        endTimeOffset = timeInMs
        updateTextView()
    }

    fun onTrickPlayTimeChanged(timeInMs: Long) {
        currentTime = timeInMs
        updateTextView()
    }

    fun onSeekBarTimeChanged(timeInMs: Long) {
        currentTime = timeInMs
        updateTextView()
    }

    fun onEstimatedMaxTime(estimatedMaxTime: Long) {
        this.estimatedMaxTime = estimatedMaxTime
        updateTextView()
    }

    fun onSeekbarTouched(seekbarTouched: Boolean) {
        this.seekbarTouched = seekbarTouched
        // Records whether an ad was playing when the touch state changed, which gates
        // onTimeChanged.
        seekingDuringAd = videoPlayer.isPlayingAd()
    }

    fun onNewMedia() {
        // Clears the live blanking so the next update can show text again.
        passedEstimatedMaxTime = false
    }

    fun onSeekBarPositionCancelled() {
        seekingDuringAd = false
    }

    fun updateTextView() {
        // For example, maxTime 100000, start 10000 and estimate 120000: since 120000 > 90000 the
        // estimate wins, and current 40000 gives 120000 - 30000 = 90000 remaining.
        val maxDuration = if (estimatedMaxTime > maxTime - startTimeOffset) estimatedMaxTime else maxTime
        val timeRemaining = maxDuration - (currentTime - startTimeOffset)
        // Clamping keeps the displayed time from going below zero.
        setFormattedText(max(0L, timeRemaining))
    }
}
