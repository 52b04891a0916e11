/*
 * An immutable audio options state that defaults to disabled, with the tooltip hidden, not yet
 * shown and using fixed text.
 */
package com.solrotix.disney.media.player.features.audio

data class AudioManagementViewState(
    val isEnabled: Boolean = false,
    val showTooltip: Boolean = false,
    val tooltipText: String = "NEW! Audio Options Available",
    val wasTooltipShown: Boolean = false
) {
}
