/*
 * Passes each OpenMeasurementAsset it receives unchanged to receiver.onOpenMeasurementAssetReady,
 * holding no state itself.
 */
package com.fentatia.player.bindings

import com.fentatia.player.ads.OpenMeasurementAsset

internal class OnOpenMeasurementAssetReady(private val receiver: Bindings) : (OpenMeasurementAsset) -> Unit {
    override fun invoke(asset: OpenMeasurementAsset) {
        receiver.onOpenMeasurementAssetReady(asset)
    }
}
