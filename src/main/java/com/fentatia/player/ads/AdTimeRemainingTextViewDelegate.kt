/*
 * Tracks how much of an ad break is left and publishes it as a formatted string through
 * timeStringLiveData, which observe binds to the player's ad remaining-time TextView. The
 * constructor subscribes to AdEvents. Max-time events start a countdown and time ticks advance it.
 * Failures shrink the total by the failed asset's duration, looked up in the asset list that
 * asset-ready events set and content resumption clears.
 */
package com.fentatia.player.ads

import android.annotation.SuppressLint
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.fentatia.player.PlayerView
import com.fentatia.player.config.PlayerViewParameters
import com.fentatia.player.delegates.ControllerDelegate
import com.fentatia.player.delegates.livedata.SetTextViewObserver
import com.fentatia.player.util.TimeUtils
import com.jalvivik.androidmediaplugin.AssetSession2
import timber.log.Timber

/**
 * Ad time remaining text view delegate that sets the time remaining to a given TextView reference
 * I am listening to [AdEvents]:
 * - onAdTimeChanged
 * - onMaxTimeChanged
 * - onAdFailed
 * - onAssetsReady
 * - onContentResumed
 */
class AdTimeRemainingTextViewDelegate(
    private val setTextViewObserver: SetTextViewObserver,
    private val adEvents: AdEvents,
    val timeStringLiveData: MutableLiveData<String> = MutableLiveData()
) : ControllerDelegate {

    /**
     * Elapsed ms from the latest tick; a tick below this value is treated as the clock restarting.
     */
    var timeMs: Long = 0L
    var remainingMs: Long = 0L
    var maxTimeMs: Long = 0L
    var assetSessions = emptyList<AssetSession2>()

    init {
        initialize()
    }

    fun onAdFailed(adError: AdError) {
        // update maxTime if current asset had an error
        val index = adError.adIndexInAdGroup
        val asset = assetSessions.firstOrNull { it.asset.index == index }?.asset
        if (asset != null && asset.isValid) {
            // The text changes only at the next tick, because remainingMs is not recomputed here.
            val newMaxTime = maxTimeMs - asset.durationMs
            Timber.d("onAdFailed() index $index maxTime was $maxTimeMs now is $newMaxTime")
            maxTimeMs = newMaxTime
        }
    }

    fun onAssetsReady(assetSessions: List<AssetSession2>) {
        this.assetSessions = assetSessions
    }

    private fun onContentResumed() {
        assetSessions = emptyList()
    }

    fun onMaxTimeChanged(timeMs: Long) {
        // Starts a fresh countdown in which remaining equals the new maximum and elapsed is zero.
        this.timeMs = 0
        maxTimeMs = timeMs
        remainingMs = timeMs
        onTimeChanged()
    }

    fun onTimeChanged(timeMs: Long) {
        if (timeMs < this.timeMs) {
            // Keeps the countdown continuous when elapsed time restarts: with max 30000 and
            // elapsed 10000, remaining is 20000, so a tick of 500 sets max to 20500 and remaining
            // stays 20000.
            maxTimeMs = remainingMs + timeMs
        }
        this.timeMs = timeMs
        onTimeChanged()
    }

    @SuppressLint("CheckResult")
    fun initialize() {
        // Runs from init, so another call adds a second set of subscriptions; the returned
        // subscriptions are discarded.
        adEvents.onAdTimeChanged().subscribe { onTimeChanged(it) }
        adEvents.onMaxTimeChanged().subscribe { onMaxTimeChanged(it) }
        adEvents.onAdFailed().subscribe { onAdFailed(it) }
        adEvents.onAssetsReady().subscribe { onAssetsReady(it) }
        adEvents.onContentResumed().subscribe { onContentResumed() }
    }

    override fun observe(owner: LifecycleOwner, playerView: PlayerView, parameters: PlayerViewParameters) {
        setTextViewObserver.observe(owner, timeStringLiveData, playerView.adRemainingTimeTextView)
    }

    private fun onTimeChanged() {
        remainingMs = maxTimeMs - timeMs
        // A zero or negative remaining time clears the text by posting null.
        if (remainingMs > 0) {
            val timeString = TimeUtils.getTimeStringFromMilliseconds(remainingMs, true)
            timeStringLiveData.value = timeString
        } else {
            timeStringLiveData.value = null
        }
    }
}
