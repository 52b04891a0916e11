/*
 * Passes a Boolean to Bindings.onShowAsLive, exposed as a one-argument function.
 */
package com.fentatia.player.bindings

class ShowAsLiveBinding(private val bindings: Bindings) : Function1<Boolean, Unit> {
    override fun invoke(showAsLive: Boolean) {
        bindings.onShowAsLive(showAsLive)
        return Unit
    }
}
