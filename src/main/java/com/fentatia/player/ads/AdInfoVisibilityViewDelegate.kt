/*
 * Turns ad events into on/off flags and uses them to show or hide three layers through
 * PlayerEvents.showOrHideLayer. The constructor subscribes to the events, so they are handled
 * before observe() runs; observe() only sets isLearnMoreEnabled. Assets and the current ad index
 * can arrive in either order, because onAssetsReady replays the stored index. The ad info layer is
 * shown whenever learn more or time remaining is shown.
 */
package com.fentatia.player.ads

import android.annotation.SuppressLint

import androidx.lifecycle.LifecycleOwner

import com.fentatia.player.PlayerEvents
import com.fentatia.player.PlayerView
import com.fentatia.player.R
import com.fentatia.player.config.PlayerViewParameters
import com.fentatia.player.delegates.ControllerDelegate
import com.jalvivik.androidmediaplugin.AssetSession2

import timber.log.Timber

class AdInfoVisibilityViewDelegate(private val events: PlayerEvents) : ControllerDelegate {

    var maxTimeMs = 0L
    /**
     * Last index from onAdChanged, kept so onAssetsReady can resolve it once assets arrive; it is
     * null after contentResumed.
     */
    var adIndexChanged: Int? = null
    var isLearnMoreEnabled: Boolean = false
    var assetSessions: List<AssetSession2> = emptyList()
    var hasTimeLeft: Boolean = false
    var hasClickUrl: Boolean = false

    init {
        initialize()
    }

    internal fun adIndexChanged(index: Int) {
        adIndexChanged = index
        val adAsset = assetSessions.firstOrNull {
            it.asset.index == index
        }?.asset
        Timber.d("adIndexChanged() index$index $adAsset")
        // hasClickUrl changes only when the matched asset is an ad; otherwise the previous value
        // stays until contentResumed resets it.
        if (adAsset?.isAdAsset == true) {
            hasClickUrl = adAsset.clickUrl != null
        }
        updateLayers()
    }

    private fun contentResumed() {
        Timber.d("contentResumed()")
        // Passing explicit false hides every layer, because the flags are reset only after this
        // call and the defaults would still read the old values.
        updateLayers(
            displayLearnMore = false,
            displayTimeRemaining = false,
            displayAdInfo = false
        )
        assetSessions = emptyList()
        adIndexChanged = null
        hasClickUrl = false
        hasTimeLeft = false
    }

    @SuppressLint("CheckResult")
    private fun initialize() {
        with(events.adEvents()) {
            onContentResumed().subscribe { contentResumed() }
            onAdChanged().subscribe { this@AdInfoVisibilityViewDelegate.adIndexChanged(it) }
            onAssetsReady().subscribe { this@AdInfoVisibilityViewDelegate.onAssetsReady(it) }
            onAdTimeChanged().subscribe { this@AdInfoVisibilityViewDelegate.onTimeChanged(it) }
            // distinctUntilChanged drops repeated maximums, so the layers are not republished for
            // an unchanged value.
            onMaxTimeChanged()
                .distinctUntilChanged()
                .subscribe { this@AdInfoVisibilityViewDelegate.onMaxTimeChanged(it) }
        }
    }

    internal fun onAssetsReady(assetSessions: List<AssetSession2>) {
        Timber.d("onAssetsReady() $assetSessions")
        this.assetSessions = assetSessions
        adIndexChanged?.let { this.adIndexChanged(it) }
    }

    internal fun onMaxTimeChanged(timeMs: Long) {
        hasTimeLeft = timeMs > 0
        maxTimeMs = timeMs
        updateLayers()
    }

    internal fun onTimeChanged(timeMs: Long) {
        // Example: maxTimeMs 30000 and timeMs 30000 give 0, so hasTimeLeft becomes false; layers
        // update only when the flag flips, not on every tick.
        val hasTimeLeft = (maxTimeMs - timeMs) > 0
        if (hasTimeLeft != this.hasTimeLeft) {
            this.hasTimeLeft = hasTimeLeft
            updateLayers()
        }
    }

    private fun shouldShowLearnMore() = isLearnMoreEnabled && hasClickUrl

    override fun observe(owner: LifecycleOwner, playerView: PlayerView, parameters: PlayerViewParameters) {
        // The layers are not refreshed here, so a changed value shows only on the next
        // updateLayers call.
        isLearnMoreEnabled = playerView.adLearnMoreTextView != null
    }

    internal fun updateLayers(
        displayLearnMore: Boolean = shouldShowLearnMore(),
        displayTimeRemaining: Boolean = hasTimeLeft,
        displayAdInfo: Boolean = shouldShowLearnMore() || hasTimeLeft
    ) {
        // With learn more enabled, no click URL and time left, learn more is hidden while time
        // remaining and ad info are shown.
        events.showOrHideLayer(R.id.tag_layer_ad_learn_more, displayLearnMore)
        events.showOrHideLayer(R.id.tag_layer_ad_time_remaining, displayTimeRemaining)
        events.showOrHideLayer(R.id.tag_layer_ad_info, displayAdInfo)
    }
}
