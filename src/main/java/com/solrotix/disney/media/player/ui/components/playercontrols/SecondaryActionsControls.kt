/*
 * Draws the player footer's row of secondary actions, centred across the full width. Each button
 * is shown only when its availability flag in the footer state is true, and a separate enabled
 * flag decides whether it can be tapped. Buttons keep a fixed order: restart, play next, go live,
 * then the live indicator. Each button's label and content description come from the same
 * accessibility text.
 */
package com.solrotix.disney.media.player.ui.components.playercontrols

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag

import com.evtetec.mediaplayer.R
import com.solrotix.disney.media.player.accessibility.AccessibilityText
import com.solrotix.disney.media.player.ui.components.common.TextActionButton
import com.solrotix.disney.media.player.ui.components.playercontrols.models.PlayerFooterControlsUiState

/**
 * onRestart and onGoLive may be null; their buttons still appear when available, but a tap then
 * does nothing. onPlayNext is required.
 */
@Composable
internal fun SecondaryActions(
    state: PlayerFooterControlsUiState,
    accessibilityText: AccessibilityText = AccessibilityText(),
    onRestart: (() -> Unit)? = null,
    onPlayNext: () -> Unit,
    onGoLive: (() -> Unit)? = null,
) {
    // The test tags on the row and on each button are the handles UI tests use to find them.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier =
            Modifier
                .testTag("PLAYER_CONTROLS_SECONDARY_ACTIONS")
                .fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
    ) {
        if (state.isRestartAvailable) {
            TextActionButton(
                text = accessibilityText.restart,
                modifier = Modifier.testTag("PLAYER_CONTROLS_RESTART"),
                icon = R.drawable.restart,
                onClick = { onRestart?.invoke() },
                contentDescription = accessibilityText.restart,
                enabled = state.isRestartEnabled,
            )
        }

        // Available but not enabled still draws the button, just not tappable, e.g.
        // isPlayNextAvailable true with isPlayNextEnabled false.
        if (state.isPlayNextAvailable) {
            TextActionButton(
                text = accessibilityText.playNext,
                modifier = Modifier.testTag("PLAYER_CONTROLS_PLAY_NEXT"),
                icon = R.drawable.play_next,
                onClick = { onPlayNext() },
                contentDescription = accessibilityText.playNext,
                enabled = state.isPlayNextEnabled,
            )
        }

        // Go live and the live indicator have separate flags, so both appear together if the state
        // sets both.
        if (state.isGoLiveAvailable) {
            TextActionButton(
                text = accessibilityText.goLive,
                modifier = Modifier.testTag("PLAYER_CONTROLS_GO_LIVE"),
                icon = R.drawable.go_live,
                onClick = { onGoLive?.invoke() },
                contentDescription = accessibilityText.goLive,
                enabled = state.isGoLiveEnabled,
            )
        }

        // Always drawn disabled and in red, so it marks live playback rather than acting as a
        // control, even though onGoLive is passed as its click handler.
        if (state.isYouAreLiveAvailable) {
            TextActionButton(
                text = accessibilityText.youAreLive,
                modifier = Modifier.testTag("PLAYER_CONTROLS_IS_LIVE"),
                icon = R.drawable.is_live,
                onClick = { onGoLive?.invoke() },
                contentDescription = accessibilityText.youAreLive,
                enabled = false,
                color = Color.Red,
            )
        }
    }
}
