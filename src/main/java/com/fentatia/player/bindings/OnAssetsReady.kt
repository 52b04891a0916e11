/*
 * Passes the received AssetSession2 list as is, without copying or filtering, to
 * receiver.onAssetsReady.
 */
package com.fentatia.player.bindings

import com.jalvivik.androidmediaplugin.AssetSession2

internal class OnAssetsReady(private val receiver: Bindings) : (List<AssetSession2>) -> Unit {
    override fun invoke(assets: List<AssetSession2>) {
        receiver.onAssetsReady(assets)
    }
}
