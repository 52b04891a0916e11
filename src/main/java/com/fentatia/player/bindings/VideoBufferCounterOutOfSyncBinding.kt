/*
 * Adapts a Double video-buffer counter callback into a call on
 * Bindings.onVideoBufferCounterOutOfSync.
 */
package com.fentatia.player.bindings

class VideoBufferCounterOutOfSyncBinding(private val bindings: Bindings)
    : Function1<Double, Unit> {
    override fun invoke(counter: Double) {
        bindings.onVideoBufferCounterOutOfSync(counter)
        return Unit
    }
}
