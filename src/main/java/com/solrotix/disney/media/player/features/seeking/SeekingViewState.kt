/*
 * Holds whether seeking is currently allowed, which defaults to disallowed.
 */
package com.solrotix.disney.media.player.features.seeking

data class SeekingViewState(
    val isSeekAllowed: Boolean = false
)
