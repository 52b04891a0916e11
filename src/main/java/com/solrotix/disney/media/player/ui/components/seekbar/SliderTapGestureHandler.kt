/*
 * Turns presses and taps on the seekbar track into state changes. A press stores how far the touch
 * point lies from the current position in offsetState, and clears that value if the gesture is
 * cancelled. A tap launches a coroutine in the given scope that runs an empty drag on the slider
 * state and then calls the callback held in fractionState with 0f. invoke suspends inside
 * detectTapGestures, so it belongs in a pointer input block and runs for as long as gestures are
 * handled.
 */
package com.solrotix.disney.media.player.ui.components.seekbar

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.DragScope
import androidx.compose.foundation.gestures.GestureCancellationException
import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import com.solrotix.disney.media.player.ui.components.seekbar.models.SeekBarDragState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Handles press and tap gestures on the seekbar track.
 */
internal class SliderTapGestureHandler(
    private val isReversed: Boolean,
    private val trackWidth: Float,
    private val offsetState: MutableState<Float>,
    private val positionState: State<Float>,
    private val coroutineScope: CoroutineScope,
    private val sliderState: SeekBarDragState,
    private val fractionState: MutableState<(Float) -> Unit>,
) {
    suspend operator fun invoke(scope: PointerInputScope) {
        // Both helpers are built on each invoke call and capture the constructor values that hold
        // at that moment.
        val dragOffsetHandler = SliderDragOffsetHandler(isReversed, trackWidth, offsetState, positionState)
        val inputResetHandler = SliderInputResetHandler(
            sliderState,
            fractionState,
        )

        scope.detectTapGestures(
            onPress = dragOffsetHandler::invoke,
            onTap = {
                coroutineScope.launch { inputResetHandler(this) }
            },
        )
    }

    private class SliderDragOffsetHandler(
        private val isReversed: Boolean,
        private val trackWidth: Float,
        private val offsetState: MutableState<Float>,
        private val positionState: State<Float>,
    ) {

        suspend operator fun invoke(scope: PressGestureScope, offset: Offset) {
            // On a reversed track, x is measured from the right edge: with trackWidth 300 and a
            // touch at x 60, x becomes 240.
            val x: Float = if (isReversed) {
                trackWidth - offset.x
            } else {
                offset.x
            }
            // The offset is relative to the current position: with x 240 and position 200 it is
            // 40. It stays set after a normal release.
            offsetState.value = x - positionState.value
            try {
                scope.awaitRelease()
            } catch (e: GestureCancellationException) {
                offsetState.value = 0f
            }
        }
    }

    private class SliderInputResetHandler(
        private val sliderState: SeekBarDragState,
        private val onValueChangeState: State<(Float) -> Unit>,
        ) {

        suspend operator fun invoke(scope: CoroutineScope) {
            // The drag runs at UserInput priority and moves by 0f, so it goes through the slider
            // state's drag handling without moving the position. The callback below runs only
            // after the drag returns.
            sliderState.drag(
                MutatePriority.UserInput,
                SliderDragResetHandler()::invoke
            )
            onValueChangeState.value.invoke(0f)
        }

        private class SliderDragResetHandler {

            suspend operator fun invoke(receiver: DragScope) {
                receiver.dragBy(0f)
            }
        }
    }
}
