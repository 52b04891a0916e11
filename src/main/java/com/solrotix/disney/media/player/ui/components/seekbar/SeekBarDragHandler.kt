/*
 * Applies each horizontal drag delta to the thumb position, bounds it between the minimum value
 * and the secondary value or the track end, and reports the result through onValueChange. It
 * shares position, pressOffset, lastPosition and isDragStarted with SeekBarLayoutContent, which
 * builds it inside SeekBarDragState. A drag counts as started only once the value moves more than
 * dragThreshold pixels from lastPosition. Coming back within releaseThreshold ends the drag with a
 * haptic tick and reports the value at lastPosition instead.
 */
package com.solrotix.disney.media.player.ui.components.seekbar

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.util.lerp
import androidx.lifecycle.e1
import kotlin.math.abs

internal class SeekBarDragHandler(
    private val position: MutableFloatState,
    private val pressOffset: MutableFloatState,
    private val secondaryValue: Float?,
    private val minValue: Float,
    private val startPosition: Float,
    private val endPosition: Float,
    private val valueRange: ClosedFloatingPointRange<Float>,
    private val dragThreshold: Float,
    private val releaseThreshold: Float,
    private val haptics: HapticFeedback?,
    private val onValueChange: State<(Float) -> Unit>,
    private val lastPosition: MutableFloatState,
    private val isDragStarted: MutableState<Boolean>
) : (Float) -> Unit {
    override fun invoke(delta: Float) {
        val valueStart = valueRange.start
        val valueEnd = valueRange.endInclusive
        val previousPosition = position.floatValue
        // position keeps the raw, unbounded sum. Any pending press offset is added once and then
        // cleared, so it moves the thumb on this delta only.
        position.floatValue = pressOffset.floatValue + delta + previousPosition
        pressOffset.floatValue = 0f
        // the secondary value is never below the minimum value
        val maxValue = secondaryValue?.let {
            if (it < minValue) minValue else it
        }
        // if there is a secondary value get its position
        val secondaryPosition = maxValue?.let {
            valueRange.positionFromValue(startPosition, endPosition, it)
        }

        // Example: secondaryValue 5 with minValue 10 gives maxValue 10, which pins both position
        // and value at the minimum. Without a secondary value, the track end and valueEnd are the
        // bounds.
        val upperBound = secondaryPosition ?: endPosition
        val startPos = valueRange.positionFromValue(startPosition, endPosition, minValue)
        val bounded = position.floatValue.coerceIn(startPos, upperBound)
        val newValue = lerp(valueStart, valueEnd, e1.h(startPosition, endPosition, bounded))
            .coerceIn(minValue, maxValue ?: valueEnd)
        // -1 marks that no position has been recorded yet
        if (lastPosition.floatValue == -1f) {
            lastPosition.floatValue = valueRange.positionFromValue(startPosition, endPosition, newValue)
        }
        val delta2 = abs(valueRange.positionFromValue(startPosition, endPosition, newValue) - lastPosition.floatValue)

        // delta2 is the pixel distance of the new value from lastPosition. With dragThreshold 8
        // and releaseThreshold 4, for example, moving 10 px away starts a drag and returning to 3
        // px ends it.
        if (!isDragStarted.value && delta2 > dragThreshold) {
            isDragStarted.value = true
        } else if (isDragStarted.value && delta2 <= releaseThreshold) {
            haptics?.performHapticFeedback(HapticFeedbackType.LongPress)
            isDragStarted.value = false
        }
        if (delta2 <= releaseThreshold) {
            // Use lastPosition instead of the dragged position
            val releaseValue = lerp(valueStart, valueEnd, e1.h(startPosition, endPosition, lastPosition.floatValue))
            onValueChange.value.invoke(releaseValue)
        } else {
            onValueChange.value.invoke(newValue)
        }
    }
}
