package com.fentatia.player.bindings

import com.jalvivik.androidmediaplugin.e_2

/**
 * Forwards the asset list as received, including when it is empty.
 */
internal class OnAssetsReady(private val receiver: Bindings) : (List<e_2>) -> Unit {
    override fun invoke(assets: List<e_2>) {
        receiver.onAssetsReady(assets)
    }
}
