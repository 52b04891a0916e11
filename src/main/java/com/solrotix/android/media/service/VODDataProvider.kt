/*
 * Exposes read-only playback position, duration and player state to consumers.
 */
package com.solrotix.android.media.service

interface VODDataProvider {
    val currentPosition: Long
    val duration: Long
    val playerState: Int
}
