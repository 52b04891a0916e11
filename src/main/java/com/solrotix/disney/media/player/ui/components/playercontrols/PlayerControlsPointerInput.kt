package com.solrotix.disney.media.player.ui.components.playercontrols

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * Applies gesture handling logic for player controls, including:
 * - Tap (delegates to [onTap])
 * - Double tap (triggers quick skip based on screen side split)
 */
internal suspend fun PlayerControlsPointerInput(
    pointerInputScope: PointerInputScope,
    onLeftDoubleTap: () -> Unit,
    onRightDoubleTap: () -> Unit,
    onTap: () -> Unit,
) {
    // Handle taps
    with (pointerInputScope) {
        // Only the first tap of a double tap is not reported as a tap, because onDoubleTap is set.
        // A single tap fires onTap only after the double-tap timeout runs out with no second tap.
        detectTapGestures(
            onDoubleTap = { offset ->
                // The half of the screen that was tapped picks the skip direction
                if (offset.x < size.width / 2) onLeftDoubleTap() else onRightDoubleTap()
            },
            onTap = { onTap() }
        )
    }
}
