/*
 * Forwards the ad group index unchanged to receiver.adGroupSkipped.
 */
package com.fentatia.player.bindings

internal class OnAdGroupSkipped(private val receiver: Bindings) : (Int) -> Unit {
    override fun invoke(adGroupIndex: Int) {
        receiver.adGroupSkipped(adGroupIndex)
    }
}
