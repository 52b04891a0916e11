/*
 * Relays a String offset, unparsed, to Bindings.onVideoFrameProcessingOffset as a Function1.
 */
package com.fentatia.player.bindings

class VideoFrameProcessingOffsetBinding(private val bindings: Bindings)
    : Function1<String, Unit> {
    override fun invoke(offset: String) {
        bindings.onVideoFrameProcessingOffset(offset)
        return Unit
    }
}
