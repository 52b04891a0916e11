/*
 * Forwards the ad group index unchanged to receiver.adGroupChanged.
 */
package com.fentatia.player.bindings

internal class OnAdGroupChanged(private val receiver: Bindings) : (Int) -> Unit {
    override fun invoke(adGroupIndex: Int) {
        receiver.adGroupChanged(adGroupIndex)
    }
}
