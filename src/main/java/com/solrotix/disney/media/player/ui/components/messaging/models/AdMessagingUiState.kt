/*
 * Ad message state; adText feeds the ad badge, and both fields default to empty.
 */
package com.solrotix.disney.media.player.ui.components.messaging.models

data class AdMessagingUiState(
    override val message: String = "",
    val adText: String = ""
) : MessagingUiState
