/*
 * Turns ad-insertion events into a countdown string for the ad remaining-time text view.
 * Construction calls initialize, which subscribes to the insertion event streams: ad-time and
 * content-resumed events pass only for non-live playback, and break-time and break-session-ended
 * events only for live playback. The fields timeMs, maxTimeMs and remainingMs hold state shared by
 * all handlers. Each time update recomputes the remaining time and publishes it to
 * timeStringLiveData, which observe binds to the text view.
 */
package com.fentatia.player.ads

import android.annotation.SuppressLint
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.fentatia.player.PlayerEvents
import com.fentatia.player.PlayerView
import com.fentatia.player.VideoPlayer
import com.fentatia.player.config.PlayerViewParameters
import com.fentatia.player.delegates.ControllerDelegate
import com.fentatia.player.delegates.livedata.SetTextViewObserver
import com.fentatia.player.util.TimeUtils
import com.jalvivik.androidmediaplugin.AssetSession2
import timber.log.Timber

/**
 * Manages updating the time remaining text overlay
 */
class InsertionTimeRemainingTextViewDelegate(
    private val videoPlayer: VideoPlayer,
    private val setTextViewObserver: SetTextViewObserver,
    private val playerEvents: PlayerEvents,
    val timeStringLiveData: MutableLiveData<String> = MutableLiveData()
) : ControllerDelegate {
    private val insertionEvents: InsertionEvents = playerEvents.insertionEvents()
    var assetSessions: List<AssetSession2> = listOf()

    var timeMs: Long = 0
    var maxTimeMs: Long = 0
    var remainingMs: Long = 0

    /**
     * The subscriptions start at construction, so each further call to initialize adds another set
     * of handlers.
     */
    init {
        initialize()
    }

    /**
     * Subtracts a failed slot's duration from the limit. It finds the asset whose index equals the
     * error's index in its group; unmatched or non-slot assets change nothing, and the text is not
     * redrawn until the next time event.
     */
    fun onAdFailed(adError: AdError) {
        val index = adError.adIndexInAdGroup
        assetSessions.find { it.asset.index == index }?.let { assetSession ->
            if (assetSession.asset.isSlot) {
                val newMaxTime = maxTimeMs - assetSession.asset.durationMs
                Timber.d("onAdFailed() index $index maxTime was $maxTimeMs now is $newMaxTime")
                maxTimeMs = newMaxTime
            }
        }
    }

    fun onAssetsReady(assetSessions: List<AssetSession2>) {
        this.assetSessions = assetSessions
    }

    fun onBreakTimeChanged(timeMs: Long) {
        this.timeMs = timeMs
        onTimeChanged()
    }

    /**
     * Clears all countdown state but leaves the last published string untouched.
     */
    private fun onContentResumed() {
        assetSessions = listOf()
        timeMs = 0
        maxTimeMs = 0
        remainingMs = 0
    }

    fun onMaxTimeChanged(timeMs: Long) {
        maxTimeMs = timeMs
        remainingMs = timeMs
        // when no break time has been reported yet, start from the player's current ad position
        if (this.timeMs == 0L && videoPlayer.playerName == "MediaX/NVE") {
            this.timeMs = videoPlayer.adPosition
        }
        onTimeChanged()
    }

    /**
     * For example, a limit of 30000 and a time of 12000 leave 18000, which is formatted and
     * published; once the time reaches the limit, null is published.
     */
    private fun onTimeChanged() {
        remainingMs = maxTimeMs - timeMs
        when {
            remainingMs > 0 -> timeStringLiveData.value = TimeUtils.getTimeStringFromMilliseconds(remainingMs, true)
            else -> timeStringLiveData.value = null
        }
    }

    fun onVodAdTimeChanged(timeMs: Long) {
        if (timeMs < this.timeMs) {
            // A rewind (new time below the previous one) rebases the limit on the remaining time,
            // e.g. remaining 20000 and new time 5000 gives a limit of 25000.
            maxTimeMs = remainingMs + timeMs
        }
        this.timeMs = timeMs
        onTimeChanged()
    }

    /**
     * The disposables returned by subscribe are discarded, so the subscriptions are never disposed
     * here.
     */
    @SuppressLint("CheckResult")
    fun initialize() {
        insertionEvents.onMaxTimeChanged().subscribe(::onMaxTimeChanged)
        insertionEvents.onAssetsReady().subscribe(::onAssetsReady)
        insertionEvents.onAdFailed().subscribe(::onAdFailed)
        insertionEvents.onAdTimeChanged()
            .filter { !videoPlayer.isLive }
            .subscribe(::onVodAdTimeChanged)
        insertionEvents.onContentResumed()
            .filter { !videoPlayer.isLive }
            .subscribe { onContentResumed() }
        insertionEvents.onBreakTimeChanged()
            .filter { videoPlayer.isLive }
            .subscribe(::onBreakTimeChanged)
        insertionEvents.onBreakSessionEnded()
            .filter { videoPlayer.isLive }
            .subscribe { onContentResumed() }
    }

    override fun observe(owner: LifecycleOwner, playerView: PlayerView, parameters: PlayerViewParameters) {
        setTextViewObserver.observe(owner, timeStringLiveData, playerView.adRemainingTimeTextView)
    }
}
