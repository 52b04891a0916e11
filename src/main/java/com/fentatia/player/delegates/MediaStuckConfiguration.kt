/*
 * Holds stuck-playback check settings: disabled by default, checked every 3000 ms, erroring after
 * 3 failed checks.
 */
package com.fentatia.player.delegates

data class MediaStuckConfiguration(
    val enabled: Boolean = false,
    val mediaStuckCheckFrequencyMs: Long = 3000,
    val mediaStuckFailedCheckBeforeError: Int = 3,
    val considerVideoBuffer: Boolean = true,
    val considerAudioBuffer: Boolean = true,
    val considerTimeline: Boolean = true,
)
