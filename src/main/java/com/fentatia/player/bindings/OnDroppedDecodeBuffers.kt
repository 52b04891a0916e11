/*
 * Adapts Bindings.onDroppedDecodeBuffers into an (Int) -> Unit function that forwards the count
 * unchanged.
 */
package com.fentatia.player.bindings

internal class OnDroppedDecodeBuffers(private val bindings: Bindings) : (Int) -> Unit {

    override fun invoke(count: Int) {
        bindings.onDroppedDecodeBuffers(count)
    }
}
