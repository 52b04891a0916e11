/*
 * Forwards the position value unchanged to receiver.onContentResumed.
 */
package com.fentatia.player.bindings

internal class OnContentResumed(private val receiver: Bindings) : (Long) -> Unit {
    override fun invoke(position: Long) {
        receiver.onContentResumed(position)
    }
}
