/*
 * Receives MediaX callbacks for one asset and republishes them on the event streams inherited from
 * StreamAssetSession, converting each MediaX adapter argument with into() first. Marker create and
 * remove callbacks instead update a private set of converted markers, which is separate from the
 * markers list. The started callback hands out this session's own MediaXAssetTimelineManager, so
 * each started event from one session carries the same timeline instance.
 */
package com.jalvivik.nve.player.mel

import androidx.annotation.Keep
import com.jalvivik.androidmediaplugin.Asset2
import com.jalvivik.androidmediaplugin.StreamAssetSession
import com.jalvivik.androidmediaplugin.data.Marker2
import com.jalvivik.androidmediaplugin.data.PlaybackMarker
import com.jalvivik.nve.player.mel.adapter.MediaXAdServerRequest
import com.jalvivik.nve.player.mel.adapter.MediaXMarker
import com.jalvivik.nve.player.mel.adapter.MediaXMultiVariantData

/**
 * Bridges the MediaX SDK with the MEL [Asset2].
 */
class MediaXAssetSession(override val asset: Asset2) : StreamAssetSession() {

    private val timelineManager = MediaXAssetTimelineManager()
    /**
     * Set semantics apply: adding a marker equal to one already held does nothing, and removal
     * only works when into() yields a Marker2 equal to the one stored at creation.
     */
    private val shadowMarkerSet = mutableSetOf<Marker2>()

    override var markers: List<Marker2> = emptyList()

    override var isEnabled: Boolean = false

    override fun addMarker(marker: Marker2) {
        TODO("Not yet implemented")
    }

    @Keep
    fun createMarker(marker: MediaXMarker) {
        shadowMarkerSet.add(marker.into())
    }

    @Keep
    fun onCanceled() {
        canceled.onNext(Unit)
    }

    @Keep
    fun onEnded() {
        ended.onNext(Unit)
    }

    @Keep
    fun onFailed(error: String) {
        // The SDK's error text becomes the message of a new RuntimeException; only that string is
        // carried over from the SDK.
        failed.onNext(RuntimeException(error))
    }

    @Keep
    fun onMainVariantFetched(
        adServerRequest: MediaXAdServerRequest,
        mediaXMultiVariantData: MediaXMultiVariantData,
    ) {
        // Both adapters are converted and emitted together as one pair, with the request first and
        // the variant data second.
        multiVariantFetched.onNext(
            Pair(
                adServerRequest.into(),
                mediaXMultiVariantData.into(),
            ),
        )
    }

    @Keep
    fun onMarkerReached(marker: MediaXMarker) {
        markerReached.onNext(marker.into())
    }

    @Keep
    fun onStarted() {
        started.onNext(timelineManager)
    }

    @Keep
    fun onVariantFetched(
        adServerRequest: MediaXAdServerRequest,
        assetData: PlaybackMarker,
    ) {
        // Only the request needs converting; assetData is already a MEL PlaybackMarker and is
        // passed through unchanged.
        variantFetched.onNext(Pair(adServerRequest.into(), assetData))
    }

    override fun removeMarker(marker: Marker2) {
        TODO("Not yet implemented")
    }

    @Keep
    fun removeMarker(marker: MediaXMarker) {
        shadowMarkerSet.remove(marker.into())
    }

}
