/*
 * Forwards the millisecond value unchanged to receiver.onAdTimeChanged.
 */
package com.fentatia.player.bindings

internal class OnAdTimeChanged(private val receiver: Bindings) : (Long) -> Unit {
    override fun invoke(ms: Long) {
        receiver.onAdTimeChanged(ms)
    }
}
