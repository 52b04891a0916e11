package com.fentatia.player.ads.state

import com.jalvivik.androidmediaplugin.Asset
import com.jalvivik.androidmediaplugin.InterstitialSession
import com.jalvivik.androidmediaplugin.data.PlaybackMarker
import com.jalvivik.androidmediaplugin.qoe.ads.data.AdServerRequest
import com.jalvivik.androidmediaplugin.qoe.ads.data.MultiVariantData

/**
 * Every ad asset carries its server request, asset and interstitial session; a subtype adds either
 * multi-variant data or a single playback marker, and the sealed class lets a when over them be
 * exhaustive.
 */
sealed class AssetVariantData(
    val request: AdServerRequest,
    val asset: Asset,
    val interstitialSession: InterstitialSession,
) {

    /**
     * Used when the asset comes with multi-variant data rather than one marker.
     */
    class MultiVariant(
        request: AdServerRequest,
        asset: Asset,
        val multiVariantData: MultiVariantData,
        interstitialSession: InterstitialSession,
    ) : AssetVariantData(request, asset, interstitialSession)

    /**
     * Used when the asset comes with a single playback marker.
     */
    class Variant(
        request: AdServerRequest,
        asset: Asset,
        val assetData: PlaybackMarker,
        interstitialSession: InterstitialSession,
    ) : AssetVariantData(request, asset, interstitialSession)
}
