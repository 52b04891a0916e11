/*
 * Jump buttons' UI state; defaults keep the component hidden, both sides disabled, no hint
 * showing.
 */
package com.solrotix.disney.media.player.features.jump

data class JumpButtonsViewState(
    val startEnabled: Boolean = false,
    val endEnabled: Boolean = false,
    val showDoubleTabLeft: Boolean = false,
    val showDoubleTabRight: Boolean = false,
    val backForwardTapped: Boolean = false,
    val gone: Boolean = true // Flag to hide the whole component
)
