/*
 * Forwards the content duration unchanged to receiver.onMaxTimeChanged.
 */
package com.fentatia.player.bindings

internal class OnMaxTimeChanged(private val receiver: Bindings) : (Long) -> Unit {
    override fun invoke(contentDuration: Long) {
        receiver.onMaxTimeChanged(contentDuration)
    }
}
