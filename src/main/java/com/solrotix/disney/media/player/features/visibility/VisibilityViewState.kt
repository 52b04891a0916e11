/*
 * Holds whether the player controls are shown; it defaults to hidden.
 */
package com.solrotix.disney.media.player.features.visibility

data class VisibilityViewState(
    val visible: Boolean = false
)
