/*
 * Forwards each BufferEvent it receives, as given, to Bindings.onPlayerBuffering, exposed as a
 * plain function.
 */
package com.fentatia.player.bindings

import com.fentatia.player.delegates.buffer.BufferEvent

class PlayerBufferingBinding(private val bindings: Bindings)
    : Function1<BufferEvent, Unit> {
    override fun invoke(event: BufferEvent) {
        bindings.onPlayerBuffering(event)
        return Unit
    }
}
