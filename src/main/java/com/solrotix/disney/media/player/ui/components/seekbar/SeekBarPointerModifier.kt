/*
 * Adds tap-to-seek. A press stores the distance from the current thumb offset to the touched point
 * in pressOffset. A completed tap then runs a zero-length drag through the shared drag state, so
 * the jump is applied, clamped and reported by the same code as real drags. The gesture end action
 * runs after that. When disabled, the modifier is returned unchanged.
 */
package com.solrotix.disney.media.player.ui.components.seekbar

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.GestureCancellationException
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.input.pointer.pointerInput
import com.solrotix.disney.media.player.ui.components.seekbar.models.SeekBarDragState
import kotlinx.coroutines.launch

fun Modifier.seekbarPointerModifier(
    enabled: Boolean,
    dragState: SeekBarDragState,
    interactionSource: MutableInteractionSource,
    maxPx: Float,
    isRtl: Boolean,
    rawOffset: MutableFloatState,
    pressOffset: MutableFloatState,
    gestureEndAction: State<(Float) -> Unit>,
): Modifier = composed {
    if (enabled) {
        // Supplies a composition-bound scope for launching the tap's drag outside the pointer
        // handler.
        val scope = rememberCoroutineScope()
        // Any change to these keys restarts the tap detector with fresh values.
        pointerInput(dragState, interactionSource, maxPx, isRtl) {
            // In RTL the press x is mirrored against maxPx, so with maxPx 288 a press at 40
            // targets 248.
            detectTapGestures(
                onPress = { position ->
                    val target = if (isRtl) maxPx - position.x else position.x
                    pressOffset.floatValue = target - rawOffset.floatValue
                    try {
                        awaitRelease()
                    } catch (e: GestureCancellationException) {
                        // A cancelled press drops its pending jump, so a later delta does not
                        // apply it.
                        pressOffset.floatValue = 0f
                    }
                },
                onTap = {
                    scope.launch {
                        // A zero-length drag applies the pending press offset
                        dragState.drag(MutatePriority.UserInput) { dragBy(0f) }
                        gestureEndAction.value.invoke(0f)
                    }
                },
            )
        }
    } else {
        this
    }
}
