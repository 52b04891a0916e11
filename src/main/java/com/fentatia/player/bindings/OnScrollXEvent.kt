/*
 * Passes every ScrollEvent unchanged to receiver.onScrollXEvent, with no filtering.
 */
package com.fentatia.player.bindings

import com.fentatia.player.util.ScrollEvent

internal class OnScrollXEvent(private val receiver: Bindings) : (ScrollEvent) -> Unit {
    override fun invoke(scrollEvent: ScrollEvent) {
        receiver.onScrollXEvent(scrollEvent)
    }
}
