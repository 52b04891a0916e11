/*
 * Forwards the Int pair it receives, unchanged, to Bindings.onDecoderRetry as a function object.
 */
package com.fentatia.player.bindings

import kotlin.Pair

class DecoderRetryBinding(private val bindings: Bindings)
    : Function1<Pair<Int, Int>, Unit> {
    override fun invoke(retry: Pair<Int, Int>) {
        bindings.onDecoderRetry(retry)
        return Unit
    }
}
