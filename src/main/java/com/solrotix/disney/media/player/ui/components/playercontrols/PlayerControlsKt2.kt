/*
 * Builds the video player's control overlay in Compose. PlayerControls gathers the separate
 * feature view states, wires user actions to the intent callback and hands PlayerControlsContent a
 * set of flags plus one composable slot per control group. PlayerControlsContent turns those flags
 * into one named layout and lets a MotionLayout position the slots by that name. Every slot is
 * wrapped in PlayerControlBox, which shows content at once but removes it only after a short
 * delay, so it is still there while the layout animates away. FullScreenButton is a standalone
 * image button that fills its space.
 */
package com.solrotix.disney.media.player.ui.components.playercontrols

import androidx.compose.foundation.Image
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.constraintlayout.compose.ExperimentalMotionApi
import androidx.constraintlayout.compose.MotionLayout
import androidx.constraintlayout.compose.MotionScene
import com.evtetec.mediaplayer.R
import com.solrotix.disney.media.player.features.AffiliateLogoViewState
import com.solrotix.disney.media.player.features.PlayerFeatures
import com.solrotix.disney.media.player.features.ads.AdBreakViewState
import com.solrotix.disney.media.player.features.audio.AudioManagementViewState
import com.solrotix.disney.media.player.features.jump.JumpButtonsViewState
import com.solrotix.disney.media.player.features.playpause.PlayPauseState
import com.solrotix.disney.media.player.features.seeking.SeekingViewState
import com.solrotix.disney.media.player.features.streampicker.StreamPickerState
import com.solrotix.disney.media.player.features.subtitles.SubtitlesViewState
import com.solrotix.disney.media.player.features.timeline.TimelineViewState
import com.solrotix.disney.media.player.features.visibility.VisibilityViewState
import com.solrotix.disney.media.player.ui.components.messaging.models.DefaultMessagingUiState
import com.solrotix.disney.media.player.ui.components.messaging.models.MessagingUiState
import com.solrotix.disney.media.player.ui.utils.isAccessibilityEnabled
import com.solrotix.disney.media.player.ui.utils.previewPainter
import com.solrotix.disney.media.player.viewmodel.DisneyMediaPlayerViewState
import com.solrotix.feature.compose.theme.PlaceholderColor
import kotlinx.coroutines.delay

/**
 * Wraps one control slot and decides whether its content is composed at all, with hiding delayed
 * by 300 ms and showing not delayed.
 */
@Composable
fun PlayerControlBox(
    modifier: Modifier,
    visible: Boolean,
    content: @Composable BoxScope.() -> Unit,
) {
    // Seeded from the first value of visible only; later changes reach this state solely through
    // the effect below.
    val localVisible = remember { mutableStateOf(visible) }

    // The effect restarts whenever visible changes, cancelling any pending delay. For example,
    // visible goes false at 0 ms and back to true at 100 ms: the first run is cancelled inside
    // delay, so localVisible never becomes false and the content does not flicker.
    LaunchedEffect(visible) {
        if (!visible) delay(300L) // hide only after a short delay
        localVisible.value = visible
    }

    Box(
        modifier = modifier,
    ) {
        // When false, the content leaves composition entirely rather than being drawn transparent,
        // so any state it remembers is lost.
        if (localVisible.value) {
            content()
        }
    }
}


/**
 * Adapts the player's feature states into the flag-and-slot form PlayerControlsContent expects,
 * routing every user action through intent as a PlayerAction.
 */
@Composable
internal fun PlayerControls(
    modifier: Modifier,
    state: DisneyMediaPlayerViewState,
    contentColor: Color = LocalContentColor.current,
    intent: (PlayerAction) -> Unit,
    playPauseState: PlayPauseState?,
    jumpState: JumpButtonsViewState,
    timelineState: TimelineViewState,
    visibilityState: VisibilityViewState,
    adBreakState: AdBreakViewState,
    subtitlesState: SubtitlesViewState = SubtitlesViewState(),
    audioState: AudioManagementViewState = AudioManagementViewState(),
    streamPickerState: StreamPickerState = StreamPickerState(),
    accessibilityVisible: Boolean = isAccessibilityEnabled(),
    appLogoView: (@Composable (Modifier) -> Unit)? = null,
    affiliateLogoViewState: AffiliateLogoViewState = AffiliateLogoViewState(),
    seekingState: SeekingViewState,
    messagingState: MessagingUiState = DefaultMessagingUiState(),
    messagingAction: PlayerFeatures = PlayerFeatures(),
    onClose: () -> Unit = {},
) {
    val haptic = LocalHapticFeedback.current
    // Remembered so the same lambda instance is given to CenterControls and to both QuickSkip
    // slots across recompositions.
    val performHaptic: () -> Unit = remember { { haptic.performHapticFeedback(HapticFeedbackType.LongPress) } }
    val context = LocalContext.current

    // Keyed on messagingAction, so initialize runs on first composition and again each time a
    // PlayerFeatures that compares unequal is passed in.
    LaunchedEffect(messagingAction) {
        messagingAction.initialize(context)
    }

    // Each slot is only a lambda here; PlayerControlsContent and PlayerControlBox decide which of
    // them are actually composed. The two QuickSkip slots differ only in forward, true for the
    // right side.
    PlayerControlsContent(
        modifier = modifier.testTag("PLAYER_CONTROLS"),
        contentColor = contentColor,
        controlsVisible = visibilityState.isVisible,
        isAdPlaying = adBreakState.isAdPlaying,
        isSeeking = seekingState.isSeeking,
        isCasting = state.isCasting,
        isScrubbing = timelineState.isScrubbing,
        showLeftQuickSkip = jumpState.showLeftQuickSkip,
        showRightQuickSkip = jumpState.showRightQuickSkip,
        accessibilityVisible = accessibilityVisible,
        toggleVisibility = { intent(PlayerAction.ToggleVisibility) },
        onDoubleTapLeft = { intent(PlayerAction.DoubleTapLeft) },
        onDoubleTapRight = { intent(PlayerAction.DoubleTapRight) },
        topBar = {
            TopBar(
                state = state,
                streamPickerState = streamPickerState,
                adBreakState = adBreakState,
                intent = intent,
                audioState = audioState,
                subtitlesState = subtitlesState,
                affiliateLogoViewState = affiliateLogoViewState,
                playerFeatures = messagingAction,
                onClose = onClose,
            )
        },
        centerControls = {
            CenterControls(
                state = state,
                seekingState = seekingState,
                adBreakState = adBreakState,
                playPauseState = playPauseState,
                jumpState = jumpState,
                intent = intent,
                appLogoView = appLogoView,
                affiliateLogoViewState = affiliateLogoViewState,
                performHaptic = performHaptic,
            )
        },
        bottomBar = {
            BottomBar(
                timelineState = timelineState,
                streamPickerState = streamPickerState,
                adBreakState = adBreakState,
                intent = intent,
                affiliateLogoViewState = affiliateLogoViewState,
            )
        },
        adControls = {
            AdControls(
                adBreakState = adBreakState,
                intent = intent,
            )
        },
        seekbar = {
            Seekbar(
                state = state,
                seekingState = seekingState,
                visibilityState = visibilityState,
                jumpState = jumpState,
                timelineState = timelineState,
                intent = intent,
            )
        },
        accessibilityToggle = {
            AccessibilityToggle(
                state = state,
                affiliateLogoViewState = affiliateLogoViewState,
                intent = intent,
            )
        },
        castingMessage = {
            CastingMessage(
                state = state,
                accessibilityVisible = accessibilityVisible,
            )
        },
        rightQuickSkip = {
            QuickSkip(
                jumpState = jumpState,
                intent = intent,
                performHaptic = performHaptic,
                forward = true,
            )
        },
        leftQuickSkip = {
            QuickSkip(
                jumpState = jumpState,
                intent = intent,
                performHaptic = performHaptic,
                forward = false,
            )
        },
    )
}


/**
 * Chooses one layout name from the playback flags and renders all control slots inside a
 * MotionLayout driven by that name, also handling single and double taps on the whole area.
 */
@OptIn(ExperimentalMotionApi::class)
@Composable
fun PlayerControlsContent(
    modifier: Modifier,
    contentColor: Color,
    controlsVisible: Boolean,
    isAdPlaying: Boolean,
    isSeeking: Boolean,
    isCasting: Boolean,
    isScrubbing: Boolean,
    showLeftQuickSkip: Boolean,
    showRightQuickSkip: Boolean,
    accessibilityVisible: Boolean,
    toggleVisibility: () -> Unit,
    onDoubleTapLeft: () -> Unit,
    onDoubleTapRight: () -> Unit,
    topBar: @Composable BoxScope.() -> Unit,
    centerControls: @Composable BoxScope.() -> Unit,
    bottomBar: @Composable BoxScope.() -> Unit,
    adControls: @Composable BoxScope.() -> Unit,
    seekbar: @Composable BoxScope.() -> Unit,
    accessibilityToggle: @Composable BoxScope.() -> Unit,
    castingMessage: @Composable BoxScope.() -> Unit,
    rightQuickSkip: @Composable BoxScope.() -> Unit,
    leftQuickSkip: @Composable BoxScope.() -> Unit,
) {
    val context = LocalContext.current
    // Starts from an empty JSON scene, so the first frames have no constraint sets until
    // loadMotionScene returns. Keyed on accessibilityVisible, so the scene is loaded again
    // whenever that flag changes.
    val motionScene by produceState(initialValue = "{}", accessibilityVisible) {
        value = loadMotionScene(context)
    }

    // The first matching branch wins, so order matters: scrubbing overrides everything, and
    // quick-skip layouts are suppressed while an ad plays. For example, controls visible, an ad
    // playing and no casting fails the ControlsOnly branch on isAdPlaying and falls to
    // ControlsWithAd. With every flag false, the result is AllHidden.
    val layout = when {
        isScrubbing && isCasting -> ControlsLayout.SeekbarWithMessage
        isScrubbing -> ControlsLayout.SeekbarOnly
        showLeftQuickSkip && !isAdPlaying -> ControlsLayout.LeftQuickSkip
        showRightQuickSkip && !isAdPlaying -> ControlsLayout.RightQuickSkip
        !controlsVisible && isSeeking && isCasting -> ControlsLayout.SeekbarWithMessage
        !controlsVisible && isCasting -> ControlsLayout.SeekbarWithMessage
        controlsVisible && isCasting && isAdPlaying -> ControlsLayout.CastingWithAd
        controlsVisible && isCasting -> ControlsLayout.Casting
        !controlsVisible && isAdPlaying -> ControlsLayout.AdOnly
        controlsVisible && !isAdPlaying -> ControlsLayout.ControlsOnly
        controlsVisible -> ControlsLayout.ControlsWithAd
        else -> ControlsLayout.AllHidden
    }

    // Makes contentColor the default colour for everything inside the slots.
    CompositionLocalProvider(LocalContentColor provides contentColor) {
        // the scene's constraint sets are named after the layout entries
        MotionLayout(
            motionScene = MotionScene(content = motionScene),
            constraintSetName = layout.name,
            modifier = modifier
                .fillMaxSize()
                .pointerInput(toggleVisibility, onDoubleTapLeft, onDoubleTapRight) {
                    // The detector is restarted whenever one of the three callbacks changes
                    // identity. Because onDoubleTap is supplied, a single tap fires
                    // toggleVisibility only after the double-tap timeout passes without a second
                    // tap. Double taps are split by half width: on a 1080 px wide area, x = 539
                    // goes left and x = 540 goes right.
                    detectTapGestures(
                        onTap = { toggleVisibility() },
                        onDoubleTap = { offset ->
                            if (offset.x < size.width / 2) onDoubleTapLeft() else onDoubleTapRight()
                        },
                    )
                },
        ) {
            // Each layoutId has to match an id in the loaded motion scene for the slot to be
            // placed. Quick-skip slots stay composed while the controls are visible or while their
            // own indicator is active.
            PlayerControlBox(Modifier.layoutId("leftQuickSkip"), controlsVisible || showLeftQuickSkip, leftQuickSkip)
            PlayerControlBox(Modifier.layoutId("rightQuickSkip"), controlsVisible || showRightQuickSkip, rightQuickSkip)
            PlayerControlBox(Modifier.layoutId("topBar"), controlsVisible, topBar)
            PlayerControlBox(Modifier.layoutId("centerControls"), controlsVisible, centerControls)
            PlayerControlBox(Modifier.layoutId("bottomBar"), controlsVisible, bottomBar)
            // The ad, seekbar, accessibility and casting slots follow their own flags rather than
            // controlsVisible, so they can stay on screen while the main controls are hidden.
            PlayerControlBox(Modifier.layoutId("adControls"), isAdPlaying, adControls)
            PlayerControlBox(Modifier.layoutId("seekbar"), accessibilityVisible, seekbar)
            PlayerControlBox(Modifier.layoutId("accessibilityToggle"), accessibilityVisible, accessibilityToggle)
            PlayerControlBox(Modifier.layoutId("castingMessage"), isCasting, castingMessage)
        }
    }
}



/**
 * Draws the full-screen drawable scaled with Fit so its aspect ratio is kept. It is given to
 * previewPainter alongside a placeholder-colour painter. A null contentDescription means
 * accessibility services do not announce it.
 */
@Composable
fun FullScreenButton(
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier.fillMaxSize(),
    ) {
        Image(
            painter = previewPainter(
                ColorPainter(PlaceholderColor),
                painterResource(id = R.drawable.type_full_screen_player),
            ),
            contentDescription = null,
            modifier = modifier.fillMaxSize(),
            contentScale = ContentScale.Fit,
        )
    }
}
