/*
 * Forwards the Throwable to receiver.onNonFatalError; nothing is thrown from here.
 */
package com.fentatia.player.bindings

internal class OnNonFatalError(private val receiver: Bindings) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        receiver.onNonFatalError(error)
    }
}
