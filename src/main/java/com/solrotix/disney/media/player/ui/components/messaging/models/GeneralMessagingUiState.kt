/*
 * Plain message state with no badge text; message defaults to empty.
 */
package com.solrotix.disney.media.player.ui.components.messaging.models

data class GeneralMessagingUiState(
    override val message: String = ""
) : MessagingUiState
