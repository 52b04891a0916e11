package com.solrotix.disney.media.player.ui.components.playercontrols

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layoutId

/**
 * Content of the player controls motion layout.
 *
 * Places each section of the controls by its layout id and shows or hides it.
 */
@Composable
public fun ConstraintLayoutContent(
    controlsVisible: Boolean,
    scene: PlayerControlsScene,
    leftQuickSkipVisible: Boolean,
    leftQuickSkipContent: @Composable () -> Unit,
    rightQuickSkipVisible: Boolean,
    rightQuickSkipContent: @Composable () -> Unit,
    headerContent: @Composable () -> Unit,
    middleContent: @Composable () -> Unit,
    timerContent: @Composable () -> Unit,
    adBadgeVisible: Boolean,
    adBadgeContent: @Composable () -> Unit,
    seekbarHidden: Boolean,
    seekbarContent: @Composable () -> Unit,
    secondaryActionsContent: @Composable () -> Unit,
    messageVisible: Boolean,
    messageContent: @Composable () -> Unit,
) {
    // Background scrim
    PlayerControlBox(
        modifier = Modifier
            .layoutId("scrim"),
        visible = controlsVisible || scene in listOf(
            PlayerControlsScene.SeekbarWithMessage,
            PlayerControlsScene.CastingWithAd,
            PlayerControlsScene.Casting
        ),
        scene = PlayerControlsLambdas.scrimContent,
    )

    // Left double-tap container
    PlayerControlBox(
        modifier = Modifier
            .fillMaxWidth(0.4f)
            .layoutId("leftDoubleTab"),
        visible = leftQuickSkipVisible,
        scene = leftQuickSkipContent,
    )

    // Right double-tap container
    PlayerControlBox(
        modifier = Modifier
            .fillMaxWidth(0.4f)
            .layoutId("rightDoubleTab"),
        visible = rightQuickSkipVisible,
        scene = rightQuickSkipContent,
    )

    // Header
    PlayerControlBox(
        modifier = Modifier
            .layoutId("header"),
        visible = controlsVisible,
        scene = headerContent,
    )

    // Middle
    PlayerControlBox(
        modifier = Modifier.layoutId("middle"),
        visible = controlsVisible,
        scene = middleContent,
    )

    // Timer
    PlayerControlBox(
        modifier = Modifier
            .layoutId("timer"),
        visible = controlsVisible,
        scene = timerContent,
    )

    // Ad badge
    PlayerControlBox(
        modifier = Modifier.layoutId("adBadge"),
        visible = adBadgeVisible,
        scene = adBadgeContent,
    )

    // Timebar
    PlayerControlBox(
        modifier = Modifier.layoutId("seekbar"),
        visible = scene in listOf(
            PlayerControlsScene.SeekbarWithMessage,
            PlayerControlsScene.ControlsOnly,
            PlayerControlsScene.ControlsWithAd,
            PlayerControlsScene.Casting,
            PlayerControlsScene.SeekbarOnly,
        ) || !seekbarHidden,
        scene = seekbarContent,
    )

    // Secondary actions
    PlayerControlBox(
        modifier = Modifier.layoutId("secondaryActions"),
        visible = controlsVisible,
        scene = secondaryActionsContent,
    )

    // Message
    PlayerControlBox(
        modifier = Modifier.layoutId("message"),
        visible = messageVisible,
        scene = messageContent,
    )
}
