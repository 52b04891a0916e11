/*
 * Forwards a nullable Boolean, null included, to Bindings.onSeekBarTouched without checking it.
 */
package com.fentatia.player.bindings

class SeekBarTouchedBinding(private val bindings: Bindings) : Function1<Boolean?, Unit> {
    override fun invoke(touched: Boolean?) {
        bindings.onSeekBarTouched(touched)
        return Unit
    }
}
