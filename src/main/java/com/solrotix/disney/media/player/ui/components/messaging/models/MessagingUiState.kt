/*
 * Sealed base for messaging states; every implementation exposes the message text.
 */
package com.solrotix.disney.media.player.ui.components.messaging.models

sealed interface MessagingUiState {
    val message: String
}
