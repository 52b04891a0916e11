/*
 * Draws the middle row of the player controls: a previous or rewind slot, a play, pause or loading
 * slot, and a next or forward slot, with spacers between them. PlayerControlsMiddle picks each
 * slot's icon, enabled flag and PlayerIntent from playPauseState, jumpState, isPlaying and
 * showPlaylistButtons. Taps are not handled here; each one is sent to onAction as a PlayerIntent.
 * Every button is drawn through PlayerControlButton. When a slot has nothing to show, a Spacer
 * sized by skipWidth or playWidth takes its place so the row keeps its shape.
 */
package com.solrotix.disney.media.player.ui.components.playercontrols

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material3.minimumInteractiveComponentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import com.evtetec.mediaplayer.R
import com.solrotix.disney.media.player.accessibility.AccessibilityText
import com.solrotix.disney.media.player.features.jump.JumpButtonsViewState
import com.solrotix.disney.media.player.features.playpause.PlayPauseState
import com.solrotix.disney.media.player.ui.components.misc.LoadingIndicatorSlot
import com.solrotix.disney.media.player.ui.utils.DeviceSize
import com.solrotix.disney.media.player.ui.utils.DeviceSizeUtils
import com.solrotix.disney.media.player.ui.utils.Dimens
import com.solrotix.disney.media.player.viewmodel.PlayerIntent

/**
 * The icon is sized by iconSize, while the touch area comes from IconButton and the caller's
 * modifier; modifier has no default, so every caller must pass one.
 */
@Composable
internal fun PlayerControlButton(
    iconRes: Int,
    iconSize: Dp,
    contentDescription: String,
    onClick: () -> Unit,
    enabled: Boolean = true,
    modifier: Modifier,
) {
    // A disabled IconButton does not call onClick, so the enabled flags computed in
    // PlayerControlsMiddle are what block actions.
    IconButton(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        content = {
            Icon(
                painter = painterResource(id = iconRes),
                contentDescription = contentDescription,
                modifier = Modifier.size(iconSize),
                tint = Color.White,
            )
        },
    )
}

@Composable
public fun PlayerControlsMiddle(
    modifier: Modifier = Modifier,
    playPauseState: PlayPauseState,
    jumpState: JumpButtonsViewState,
    isPlaying: Boolean,
    showPlaylistButtons: Boolean,
    deviceSize: DeviceSize = if (DeviceSizeUtils.isMobile()) DeviceSize.MOBILE else DeviceSize.PORTRAIT,
    playWidth: Dp = Dimens.playButtonSize(deviceSize),
    skipWidth: Dp = Dimens.skipButtonSize(deviceSize),
    previousIconRes: Int,
    nextIconRes: Int,
    onAction: (PlayerIntent) -> Unit,
    loadingIndicator: @Composable (Modifier) -> Unit,
    text: AccessibilityText,
) {
    // Each side of the middle button gets half of the play width plus the button spacing. For
    // example, a 64dp play width and 16dp spacing give 40dp per spacer. This always uses
    // Dimens.playButtonSize(deviceSize), even when a different playWidth is passed.
    val spacerWidth = (Dimens.playButtonSize(deviceSize) + Dimens.buttonSpacing) / 2

    // Local so it captures skipWidth, which gives both side slots the same icon size in every
    // branch.
    @Composable
    fun QuickSkipSlot(
        onClick: () -> Unit,
        enabled: Boolean,
        iconRes: Int,
        contentDescription: String,
        tag: String,
    ) {
        PlayerControlButton(
            iconRes = iconRes,
            iconSize = skipWidth,
            contentDescription = contentDescription,
            onClick = onClick,
            enabled = enabled,
            modifier = Modifier
                .testTag(tag),
        )
    }

    Row(
        modifier = modifier.testTag("PLAYER_CONTROLS_MIDDLE"),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // PREVIOUS BUTTON
        if (!jumpState.gone) {
            // showPlaylistButtons switches the left slot from rewinding within the item to moving
            // to the previous item, keeping previousIconRes as the icon either way.
            if (showPlaylistButtons) {
                QuickSkipSlot(
                    iconRes = previousIconRes,
                    contentDescription = text.playPrevious,
                    enabled = jumpState.startEnabled,
                    onClick = { onAction(PlayerIntent.PlayPrevious) },
                    tag = "PLAYER_CONTROLS_PLAY_PREVIOUS",
                )
            } else {
                // Seeking also needs isPlaying, while playlist moves need only the jumpState flag;
                // with startEnabled true and isPlaying false, Previous stays enabled but Rewind is
                // disabled.
                QuickSkipSlot(
                    iconRes = previousIconRes,
                    contentDescription = text.rewind,
                    enabled = jumpState.startEnabled && isPlaying,
                    onClick = { onAction(PlayerIntent.Rewind()) },
                    tag = "PLAYER_CONTROLS_REWIND",
                )
            }
        } else {
            // Keeps space on the left when the jump buttons are gone, so Arrangement.Center does
            // not pull the middle button off centre.
            Spacer(modifier = Modifier.size(skipWidth))
        }

        // Both spacers use the same spacerWidth, so the middle slot sits midway between the two
        // side slots.
        Spacer(modifier = Modifier.width(spacerWidth))

        // MIDDLE BUTTON
        when (playPauseState) {
            PlayPauseState.PAUSE -> {
                // The PAUSE state draws the pause icon and dispatches Pause; both toggle branches
                // share one test tag, so tests find the toggle whatever its state.
                PlayerControlButton(
                    iconRes = R.drawable.pause,
                    iconSize = playWidth,
                    contentDescription = text.paused,
                    onClick = { onAction(PlayerIntent.Pause) },
                    modifier = Modifier.testTag("PLAYER_CONTROLS_TOGGLE_PLAY"),
                )
            }
            PlayPauseState.PLAY -> {
                PlayerControlButton(
                    iconRes = R.drawable.play,
                    iconSize = playWidth,
                    contentDescription = text.play,
                    onClick = { onAction(PlayerIntent.Play) },
                    modifier = Modifier.testTag("PLAYER_CONTROLS_TOGGLE_PLAY"),
                )
            }
            PlayPauseState.BUFFERING -> {
                // While buffering, the loading indicator takes the button's place, given a minimum
                // touch size and then playWidth.
                LoadingIndicatorSlot(
                    loadingIndicator,
                    Modifier.minimumInteractiveComponentSize().size(playWidth),
                )
            }
            else -> {
                // Any other state leaves an empty box sized like the BUFFERING slot, so the side
                // slots do not shift.
                Spacer(modifier = Modifier.minimumInteractiveComponentSize().size(playWidth))
            }
        }

        Spacer(modifier = Modifier.width(spacerWidth))

        // NEXT BUTTON
        if (!jumpState.gone) {
            // Mirrors the left slot: PlayNext needs only endEnabled, while Forward also needs
            // isPlaying.
            if (showPlaylistButtons) {
                QuickSkipSlot(
                    iconRes = nextIconRes,
                    contentDescription = text.playNext,
                    enabled = jumpState.endEnabled,
                    onClick = { onAction(PlayerIntent.PlayNext) },
                    tag = "PLAYER_CONTROLS_PLAY_NEXT",
                )
            } else {
                // Forward(), like Rewind(), is built with no arguments here.
                QuickSkipSlot(
                    iconRes = nextIconRes,
                    contentDescription = text.fastForward,
                    enabled = jumpState.endEnabled && isPlaying,
                    onClick = { onAction(PlayerIntent.Forward()) },
                    tag = "PLAYER_CONTROLS_FORWARD",
                )
            }
        } else {
            Spacer(modifier = Modifier.size(skipWidth))
        }
    }
}
