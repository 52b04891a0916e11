/*
 * Bundles an ad server request with its asset and interstitial session, in one of two sealed
 * forms: one holding multi-variant data and one holding a single playback marker.
 */
package com.fentatia.player.ads.state

import com.jalvivik.androidmediaplugin.Asset2
import com.jalvivik.androidmediaplugin.InterstitialSession2
import com.jalvivik.androidmediaplugin.data.PlaybackMarker
import com.jalvivik.androidmediaplugin.qoe.ads.data.AdServerRequest
import com.jalvivik.androidmediaplugin.qoe.ads.data.MultiVariantData

/**
 * Being sealed, a when over MultiVariant and Variant needs no else branch, and the three shared
 * fields can be read without checking which form it is.
 */
sealed class AssetVariantData(
    val request: AdServerRequest,
    val asset: Asset2,
    val interstitialSession: InterstitialSession2,
) {

    class MultiVariant(
        request: AdServerRequest,
        asset: Asset2,
        val multiVariantData: MultiVariantData,
        interstitialSession: InterstitialSession2,
    ) : AssetVariantData(request, asset, interstitialSession)

    class Variant(
        request: AdServerRequest,
        asset: Asset2,
        val assetData: PlaybackMarker,
        interstitialSession: InterstitialSession2,
    ) : AssetVariantData(request, asset, interstitialSession)
}
