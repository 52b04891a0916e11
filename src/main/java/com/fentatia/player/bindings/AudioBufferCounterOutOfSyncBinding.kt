/*
 * Adapts a Double audio-buffer counter callback into a call on
 * Bindings.onAudioBufferCounterOutOfSync, returning Unit.
 */
package com.fentatia.player.bindings

class AudioBufferCounterOutOfSyncBinding(private val bindings: Bindings)
    : Function1<Double, Unit> {
    override fun invoke(counter: Double) {
        bindings.onAudioBufferCounterOutOfSync(counter)
        return Unit
    }
}
