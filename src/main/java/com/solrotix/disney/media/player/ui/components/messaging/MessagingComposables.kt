/*
 * Draws the player's messaging row, a full-size Row centred on both axes with items spaced by
 * Dimens.messagingItemSpacing. It always shows the message text, and for ad messages it can put an
 * ad badge before it. Test tags mark the container, the badge and the message so UI tests can find
 * each part.
 */
package com.solrotix.disney.media.player.ui.components.messaging

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import com.solrotix.disney.media.player.ui.components.adbadge.AdBadgeText
import com.solrotix.disney.media.player.ui.components.messaging.models.AdMessagingUiState
import com.solrotix.disney.media.player.ui.components.messaging.models.MessagingUiState
import com.solrotix.disney.media.player.ui.utils.Dimens
import com.solrotix.disney.media.player.ui.utils.adaptiveValue

@Composable
fun MessagingBar(
    modifier: Modifier,
    state: MessagingUiState,
    isStartAdBadgeEnabled: Boolean
) {
    Row(
        modifier = modifier
            .fillMaxSize()
            .testTag("PLAYER_MESSAGING_CONTAINER"),
        horizontalArrangement = Arrangement.spacedBy(Dimens.messagingItemSpacing, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The badge needs both an AdMessagingUiState and the flag; a GeneralMessagingUiState or a
        // false flag shows the message alone. The is check also smart-casts state, which lets
        // adText be read.
        if (state is AdMessagingUiState && isStartAdBadgeEnabled) {
            AdBadgeText(
                modifier = Modifier.testTag("PLAYER_MESSAGING_AD_BADGE"),
                text = state.adText
            )
        }
        // The text is drawn for every state; adaptiveValue chooses between body2 resized to
        // Dimens.messagingFontSize and plain body2.
        Text(
            modifier = Modifier.testTag("PLAYER_MESSAGING_MESSAGE"),
            text = state.message,
            color = Color(0xFFF9F9F9),
            textAlign = TextAlign.Center,
            style = adaptiveValue(
                MaterialTheme.typography.body2.copy(fontSize = Dimens.messagingFontSize),
                MaterialTheme.typography.body2
            )
        )
    }
}
