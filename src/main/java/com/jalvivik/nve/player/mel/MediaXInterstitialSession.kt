/*
 * Represents one MediaX interstitial as a MEL InterstitialSession2, turning MediaX callbacks into
 * emissions on the inherited event streams. It owns the list of asset sessions created for the
 * interstitial, and the error, cancel and end callbacks clear that list before emitting. The
 * started event carries the injected timeline, which by default reads position and duration
 * through JNI for this interstitial's id. The countdown event carries a fresh timeline that knows
 * only its duration.
 */
package com.jalvivik.nve.player.mel

import androidx.annotation.Keep
import com.jalvivik.androidmediaplugin.Asset2
import com.jalvivik.androidmediaplugin.AssetSession2
import com.jalvivik.androidmediaplugin.Interstitial2
import com.jalvivik.androidmediaplugin.InterstitialSession2
import com.jalvivik.androidmediaplugin.data.TimedRange
import com.jalvivik.androidmediaplugin.qoe.ads.events.AdPlaybackEndedEvent
import com.jalvivik.androidmediaplugin.qoe.ads.events.AdPodFetchedEvent
import com.jalvivik.androidmediaplugin.qoe.ads.events.AdPodRequestedEvent
import com.jalvivik.nve.player.ext.emptyAdPlaybackEndedEvent
import com.jalvivik.nve.player.mel.adapter.MediaXAdServerRequest
import com.jalvivik.nve.player.mel.adapter.MediaXAsset

/**
 * Bridges the MediaX SDK with the MEL [InterstitialSession2].
 */
class MediaXInterstitialSession(
    override val interstitial: Interstitial2,
    private val interstitialTimelineManager: TimedRange = MediaXInterstitialTimelineManager(interstitial.id),
) : InterstitialSession2() {

    private val _assetSessions = mutableListOf<AssetSession2>()
    /**
     * Reads return the live backing list, so later additions and clears are visible through a
     * reference obtained earlier.
     */
    override var assetSessions: List<AssetSession2>
        get() = _assetSessions
        set(value) {}

    override var areAssetsReady = false

    override var isEnabled = false

    override fun clearAssets() {
        _assetSessions.clear()
    }

    /**
     * Creates a [MediaXAssetSession] from the MediaX asset adapter and tracks it.
     */
    @Keep
    fun createAssetSession(assetAdapter: MediaXAsset): MediaXAssetSession {
        // Converts the adapter and delegates to the overload below, which also records the new
        // session.
        return createAssetSession(asset = assetAdapter.into())
    }

    override fun endAt(maxDurationMs: Long, resumePositionMs: Long) {
        TODO("Not yet implemented")
    }

    override fun notifyAssetsError(adPlaybackEndedEvent: AdPlaybackEndedEvent) {
        TODO("Not yet implemented")
    }

    override fun notifyAssetsReady(
        assets: List<Asset2>,
        adPodFetchedEvent: AdPodFetchedEvent,
    ): List<AssetSession2> {
        TODO("Not yet implemented")
    }

    override fun notifyBeginResolve(adPodRequestedEvent: AdPodRequestedEvent?) {
        TODO("Not yet implemented")
    }

    @Keep
    fun onAssetsError(adapter: MediaXAdServerRequest) {
        // Assets are cleared before the error is emitted, so subscribers reacting to it already
        // see an empty assetSessions list.
        clearAssets()
        assetsError.onNext(emptyAdPlaybackEndedEvent())
    }

    /**
     * Invoked when the assets of this interstitial are ready.
     */
    @Keep
    fun onAssetsReady(adapter: MediaXAdServerRequest) {
        // Emits the converted request; the asset sessions list is left as it is.
        assetsReady.onNext(adapter.into())
    }

    @Keep
    fun onBeginResolve() {
        beginResolve.onNext(Unit)
    }

    @Keep
    fun onCanceled() {
        clearAssets()
        canceled.onNext(Unit)
    }

    @Keep
    fun onCountdownEnd() {
        countdownEnded.onNext(Unit)
    }

    @Keep
    fun onCountdownStart(durationMs: Int) {
        // Each countdown builds a new timeline whose position stays unset, so listeners get only
        // the duration; for example, 5000 from MediaX becomes 5000L.
        countdownStarted.onNext(
            CountDownStartedInterstitialTimelineManager(
                durationMs = durationMs.toLong(),
            ),
        )
    }

    @Keep
    fun onEnded() {
        // Cleared before emitting ended, matching the cancel and error paths.
        clearAssets()
        ended.onNext(Unit)
    }

    @Keep
    fun onIsEnabledChanged() {
        isEnabledChanged.onNext(Unit)
    }

    @Keep
    fun onStarted() {
        started.onNext(interstitialTimelineManager)
    }

    override fun setResumePosition(resumePositionMs: Long) {
        TODO("Not yet implemented")
    }

    // Helper methods

    fun createAssetSession(asset: Asset2): MediaXAssetSession =
        MediaXAssetSession(asset = asset).apply {
            // apply returns the new session after appending it, so both overloads hand back a
            // session that assetSessions already contains.
            _assetSessions += this
        }

}
