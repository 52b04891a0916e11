/*
 * Builds the player's header control overlay. PlayerControlsUi takes the screen state and
 * callbacks and passes them to Header, which places three slot composables in a ConstraintLayout:
 * a top bar, a middle area and a bottom row. TitleBar fills the top slot, AudioControls the middle
 * and ActionButtons the bottom, and each draws buttons or text only when its flags allow. State
 * flows down as parameters, user taps leave only through the callback lambdas, and nothing here
 * holds remembered state.
 */
package com.solrotix.disney.media.player.ui.components.playercontrols

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextOverflow
import androidx.constraintlayout.compose.ConstraintLayout
import com.evtetec.mediaplayer.R
import com.solrotix.disney.media.player.accessibility.AccessibilityText
import com.solrotix.disney.media.player.features.AffiliateLogoViewState
import com.solrotix.disney.media.player.features.audio.AudioManagementViewState
import com.solrotix.disney.media.player.features.subtitles.SubtitlesViewState
import com.solrotix.disney.media.player.ui.components.common.CheckableIconButton
import com.solrotix.disney.media.player.ui.components.common.IconButton
import com.solrotix.disney.media.player.ui.components.playercontrols.models.PlayerHeaderControlsUiState
import com.solrotix.disney.media.player.ui.utils.dimensionPadding
import com.solrotix.disney.media.player.ui.utils.isPhoneSize

/**
 * Only wires parameters into the three slots and keeps no state, so every change to the shown
 * controls comes from the caller recomposing it with new values. When the caller omits isMuted, it
 * defaults to isPhoneSize() evaluated during composition. That one flag then decides whether
 * TitleBar shows the title text, whether the broadcast button can appear and which icon the
 * fullscreen toggle shows.
 */
@Composable
fun PlayerControlsUi(
    modifier: Modifier = Modifier,
    uiState: PlayerHeaderControlsUiState = PlayerHeaderControlsUiState(),
    isPlaying: Boolean = false,
    isMuted: Boolean = isPhoneSize(),
    onPlayPause: () -> Unit = {},
    onSeek: (Boolean) -> Unit,
    onSkipBack: () -> Unit = {},
    onSkipForward: () -> Unit,
    audioState: AudioManagementViewState = AudioManagementViewState(),
    subtitleState: SubtitlesViewState,
    accessibilityState: AccessibilityText = AccessibilityText(),
    affiliateState: AffiliateLogoViewState,
    onOpenSettings: () -> Unit = {},
    isLive: Boolean = false,
    onBack: () -> Unit = {},
    onClose: () -> Unit,
) {
    // The caller's modifier chain comes first, with the test tag and fillMaxWidth appended after
    // it, so tests can find the header by that tag whatever the caller passes.
    Header(
        modifier = modifier
            .testTag("PLAYER_CONTROLS_HEADER")
            .fillMaxWidth(),
        headerSlot = {
            TitleBar(
                uiState = uiState,
                visible = isMuted,
                onBack = onClose,
                onClose = onSkipForward,
                accessibility = accessibilityState,
            )
        },
        bodySlot = {
            AudioControls(
                accessibility = accessibilityState,
                state = affiliateState,
            )
        },
        footerSlot = {
            ActionButtons(
                uiState = uiState,
                isPlaying = isPlaying,
                isMuted = isMuted,
                onPlayPause = onPlayPause,
                onSeek = onSeek,
                subtitleState = subtitleState,
                audioState = audioState,
                accessibilityState = accessibilityState,
                onOpenSettings = onOpenSettings,
                isLive = isLive,
                onBack = onSkipBack,
                onClose = onBack,
            )
        },
    )
}

/**
 * Generic three-slot layout: each slot goes into its own Box inset horizontally by
 * dimensionPadding, with the header pinned to the top, the footer to the bottom and the body
 * placed in the space between them.
 */
@Composable
fun Header(
    modifier: Modifier,
    headerSlot: @Composable () -> Unit,
    bodySlot: @Composable () -> Unit,
    footerSlot: @Composable () -> Unit,
) {
    ConstraintLayout(modifier = modifier) {
        // Refs are handles for constraints, so the body can link to header and footer no matter
        // which Box is declared first.
        val (header, body, footer) = createRefs()

        Box(
            modifier = Modifier.constrainAs(footer) {
                start.linkTo(parent.start, dimensionPadding)
                end.linkTo(parent.end, dimensionPadding)
                // Only the bottom edge is tied vertically, so the footer takes its own content
                // height; an empty footer slot leaves the body's lower link at the parent bottom.
                bottom.linkTo(parent.bottom)
            },
        ) {
            footerSlot()
        }
        Box(
            modifier = Modifier.constrainAs(header) {
                start.linkTo(parent.start, dimensionPadding)
                end.linkTo(parent.end, dimensionPadding)
                top.linkTo(parent.top)
            },
        ) {
            headerSlot()
        }
        Box(
            modifier = Modifier.constrainAs(body) {
                start.linkTo(parent.start, dimensionPadding)
                end.linkTo(parent.end, dimensionPadding)
                top.linkTo(header.bottom)
                // Linked both above and below while keeping its own wrapped height, the body is
                // centered in the gap between header bottom and footer top; a 40 dp body in a 200
                // dp gap sits 80 dp below the header.
                bottom.linkTo(footer.top)
            },
        ) {
            bodySlot()
        }
    }
}

/**
 * Emits its children straight into the caller's Box with no row or column of its own, so inside
 * Header the back button and the title column both start at the Box's top start and overlap. The
 * back button is drawn on every call, and the text only when visible is true.
 */
@Composable
fun TitleBar(
    uiState: PlayerHeaderControlsUiState,
    visible: Boolean,
    onBack: () -> Unit,
    onClose: () -> Unit,
    accessibility: AccessibilityText,
) {
    IconButton(
        resourceId = R.drawable.player_back,
        contentDescription = accessibility.back,
        onClick = onClose,
        modifier = Modifier.testTag("PLAYER_CONTROLS_BACK")
    )
    if (visible) {
        Column(
            modifier = Modifier
                .padding(vertical = dimensionPadding)
                .fillMaxWidth()
        ) {
            // softWrap = false stops wrapping at word boundaries, so maxLines = 2 only takes
            // effect when the title holds an explicit line break; otherwise a long title ends in
            // an ellipsis on one line.
            Text(
                text = uiState.title,
                modifier = Modifier.testTag("PLAYER_CONTROLS_TITLE"),
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 2,
                style = MaterialTheme.typography.subtitle2,
            )
            // The subtitle is capped to one ellipsized line in the smaller caption style.
            Text(
                text = uiState.subtitle,
                modifier = Modifier.testTag("PLAYER_CONTROLS_SUBTITLE"),
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 1,
                style = MaterialTheme.typography.caption,
            )
        }
    }
}

@Composable
fun AudioControls(
    accessibility: AccessibilityText,
    state: AffiliateLogoViewState,
) {
}

/**
 * Like TitleBar, emits each button directly into the footer Box, so visible buttons stack at its
 * top start rather than sitting in a row. The buttons are independent of each other: any, all or
 * none of the three may appear in a given composition.
 */
@Composable
fun ActionButtons(
    uiState: PlayerHeaderControlsUiState,
    isPlaying: Boolean,
    isMuted: Boolean,
    onPlayPause: () -> Unit,
    onSeek: (Boolean) -> Unit,
    subtitleState: SubtitlesViewState,
    audioState: AudioManagementViewState,
    accessibilityState: AccessibilityText,
    onOpenSettings: () -> Unit,
    isLive: Boolean,
    onBack: () -> Unit,
    onClose: () -> Unit,
) {
    // The broadcast button needs both flags; if either isPlaying or isMuted is false it is left
    // out of composition entirely.
    if (isPlaying && isMuted) {
        IconButton(
            resourceId = R.drawable.broadcast,
            contentDescription = accessibilityState.broadcast,
            onClick = onPlayPause,
            modifier = Modifier.testTag("PLAYER_CONTROLS_BROADCAST")
        )
    }

    // The closed-caption toggle exists only when subtitles are available; its checked state
    // mirrors subtitleState.enabled and its change callback is handed straight to onSeek.
    if (subtitleState.available) {
        CheckableIconButton(
            checked = subtitleState.enabled,
            onCheckedChange = onSeek,
            checkedResourceId = R.drawable.closed_captions_on,
            uncheckedResourceId = R.drawable.closed_captions_off,
            checkedContentDescription = accessibilityState.closedCaptionsOn,
            uncheckedContentDescription = accessibilityState.closedCaptionsOff,
            modifier = Modifier.testTag("PLAYER_CONTROLS_TOGGLE_CC"),
        )
    }

    if (isLive) {
        // The fullscreen toggle ignores the Boolean it receives and just calls onOpenSettings; its
        // icon and description follow isMuted, showing collapsed when true and fullscreen when
        // false.
        CheckableIconButton(
            checked = isMuted,
            onCheckedChange = { onOpenSettings() },
            checkedResourceId = R.drawable.collapsed,
            uncheckedResourceId = R.drawable.fullscreen,
            checkedContentDescription = accessibilityState.collapsed,
            uncheckedContentDescription = accessibilityState.fullscreen,
            modifier = Modifier.testTag("PLAYER_CONTROLS_TOGGLE_FULLSCREEN"),
        )
    }
}
