/*
 * Holds counts of dropped video and audio buffers, with their sum computed when each instance is
 * constructed.
 */
package com.fentatia.player.player

data class DroppedBuffers(
    val videoBuffer: Int,
    val audioBuffer: Int
) {
    val total: Int = videoBuffer + audioBuffer
}
