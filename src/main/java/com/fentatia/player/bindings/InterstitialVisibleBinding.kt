/*
 * Forwards a nullable Boolean, null included, to Bindings.onInterstitialVisible without checking
 * it.
 */
package com.fentatia.player.bindings

class InterstitialVisibleBinding(private val bindings: Bindings) : Function1<Boolean?, Unit> {
    override fun invoke(visible: Boolean?) {
        bindings.onInterstitialVisible(visible)
        return Unit
    }
}
