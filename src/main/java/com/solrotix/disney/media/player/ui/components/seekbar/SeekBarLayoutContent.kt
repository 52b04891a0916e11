/*
 * Lays out the seek bar inside a BoxWithConstraints. It turns the available width into pixel
 * bounds for the thumb and markers, keeps the thumb position and pending press offset in
 * remembered state, and builds a SeekBarDragHandler wrapped in SeekBarDragState. Taps go through
 * SeekBarTapModifier and drags through draggable. Both end in SeekBarGestureEndAction, which
 * shares lastPosition and isDragStarted with the handler. Finally it maps markers to pixel spans,
 * passes the values through valueFromFraction and hands everything to SeekBar.
 */
package com.solrotix.disney.media.player.ui.components.seekbar

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.lazy.layout.h0
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.NoInspectorInfo
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.util.lerp
import androidx.lifecycle.e1
import com.solrotix.disney.media.player.ui.components.seekbar.models.DrawableMarker
import com.solrotix.disney.media.player.ui.components.seekbar.models.Marker2
import com.solrotix.disney.media.player.ui.components.seekbar.models.SeekBarDragState
import com.solrotix.disney.media.player.ui.components.seekbar.models.SeekbarColors
import com.solrotix.disney.media.player.ui.components.seekbar.models.SeekbarDefaults
import com.solrotix.disney.media.player.ui.components.seekbar.models.SeekbarDimensions
import kotlinx.coroutines.CoroutineScope

internal class SeekBarLayoutContent(
    private val valueRange: ClosedFloatingPointRange<Float>,
    private val startValue: Float,
    private val secondaryValue: Float?,
    private val value: Float,
    private val isDragging: MutableState<Boolean>,
    private val interactionSource: MutableInteractionSource,
    private val enabled: Boolean,
    private val markers: List<Marker2>,
    private val endValue: Float,
    private val sliderColors: SeekbarColors,
    private val shape: Shape,
    private val showLabels: Boolean,
    private val draggable: Boolean,
    private val sliderSpec: SeekbarDimensions,
    private val thumbContent: @Composable (BoxWithConstraintsScope.() -> Unit),
    private val haptics: HapticFeedback?,
    private val onValueChange: State<(Float) -> Unit>,
    private val lastPosition: MutableFloatState,
    private val isDragStarted: MutableState<Boolean>
) : @Composable (BoxWithConstraintsScope.() -> Unit) {
    @Composable
    override fun invoke(scope: BoxWithConstraintsScope) {
        val valueStart = valueRange.start
        val valueEnd = valueRange.endInclusive
        // Dragging is reversed in right-to-left layouts
        val rtl = LocalLayoutDirection.current == LayoutDirection.Rtl

        val density = LocalDensity.current
        val widthPx = scope.constraints.maxWidth.toFloat()
        // Padding to apply for thumb size, so it doesn't cross the screen
        val thumbPaddingPx = with(density) { SeekbarDefaults.thumbRadius.toPx() }
        // Example: a width of 300 px with a 12 px thumb radius gives a thumb span of 12..288, so
        // the track is 276 px. If the width is below the radius, both ends clamp to 0 and the
        // track has zero width.
        val thumbEndX = maxOf(widthPx - thumbPaddingPx, 0f)
        val thumbStartX = minOf(thumbPaddingPx, thumbEndX)
        // Markers are drawn between these bounds
        val markerPaddingPx = with(density) { sliderSpec.markerPadding.toPx() }
        // The marker start is capped at thumbEndX and the marker end at zero, so a narrow width
        // cannot produce negative marker bounds.
        val markerStartX = minOf(markerPaddingPx, thumbEndX)
        val markerEndX = maxOf(widthPx - markerPaddingPx, 0f)
        val dragThreshold = with(density) { SeekbarDefaults.dragThreshold.toPx() }
        val releaseThreshold = with(density) { SeekbarDefaults.releaseThreshold.toPx() }
        //Difference between start and end without padding
        val availableTrackWidth = thumbEndX - thumbStartX

        // current thumb position in pixels
        val position = remember { mutableFloatStateOf(valueRange.positionFromValue(thumbStartX, thumbEndX, value)) }
        // offset of a press on the track, added to the next drag delta
        val pressOffset = remember { mutableFloatStateOf(0f) }
        // Keyed on the thumb bounds, range, startValue and secondaryValue, so a resize or a new
        // range rebuilds the handler, while position and pressOffset are remembered without keys
        // and carry over. onValueChange is passed as a State, so the handler reads the latest
        // callback even though it is not a key. dragThreshold, releaseThreshold and haptics are
        // captured at build time.
        val sliderState = remember(
            thumbStartX,
            thumbEndX,
            valueRange,
            startValue,
            secondaryValue
        ) {
            SeekBarDragState(
                SeekBarDragHandler(
                    position,
                    pressOffset,
                    secondaryValue,
                    startValue,
                    thumbStartX,
                    thumbEndX,
                    valueRange,
                    dragThreshold,
                    releaseThreshold,
                    haptics,
                    onValueChange,
                    lastPosition,
                    isDragStarted
                )
            )
        }

        // Caches a converter from a value to a pixel position on the current thumb span; it is
        // rebuilt when the range or the span changes.
        val valueToPosition = remember(valueRange, thumbStartX, thumbEndX) {
            { newValue: Float -> valueRange.positionFromValue(thumbStartX, thumbEndX, newValue) }
        }
        e1.a(valueToPosition, valueRange, thumbStartX..thumbEndX, position, value)

        // The end action is remembered per sliderState and isDragging. onDragStopped reads its
        // value when a drag stops, not when the lambda is built.
        val gestureEndAction = h0.i(
            remember(sliderState, isDragging) {
                SeekBarGestureEndAction(sliderState, isDragging, lastPosition, isDragStarted)
            }
        )
        val tapModifier = Modifier.composed(
            NoInspectorInfo,
            SeekBarTapModifier(
                enabled,
                sliderState,
                interactionSource,
                widthPx,
                rtl,
                pressOffset,
                position,
                gestureEndAction
            )
        )
        val onDragStopped: suspend CoroutineScope.(Float) -> Unit = remember(gestureEndAction) {
            { velocity -> gestureEndAction.value.invoke(velocity) }
        }
        // startDragImmediately follows the state's dragging flag, which skips touch slop while a
        // drag is already under way. reverseDirection negates the deltas in right-to-left layouts.
        val dragModifier = Modifier.draggable(
            state = sliderState,
            orientation = Orientation.Horizontal,
            enabled = enabled,
            interactionSource = interactionSource,
            startDragImmediately = sliderState.dragging.value,
            onDragStopped = onDragStopped,
            reverseDirection = rtl
        )

        // Each marker's range ends are placed between markerStartX and markerEndX with lerp, so
        // markers span the marker bounds rather than the thumb span.
        val drawableMarkers = markers.map {
            DrawableMarker(
                fromValue = lerp(markerStartX, markerEndX, e1.h(valueStart, valueEnd, it.range.start)),
                toValue = lerp(markerStartX, markerEndX, e1.h(valueStart, valueEnd, it.range.endInclusive)),
                highlighted = it.highlighted
            )
        }

        // startValue, endValue, value and secondaryValue all pass through valueFromFraction before
        // reaching SeekBar; a missing secondary value stays null.
        val startFraction = valueRange.valueFromFraction(startValue)
        val endFraction = valueRange.valueFromFraction(endValue)
        val valueFraction = valueRange.valueFromFraction(value)
        val secondaryFraction = secondaryValue?.let { valueRange.valueFromFraction(it) }

        // When draggable is false the bar gets a bare Modifier, so neither taps nor drags are
        // handled even if enabled is true. Otherwise the tap handling is chained ahead of the
        // dragging.
        SeekBar(
            enabled = enabled,
            startValue = startFraction,
            value = valueFraction,
            endValue = endFraction,
            secondaryValue = secondaryFraction,
            markers = drawableMarkers,
            colors = sliderColors,
            shape = shape,
            showLabels = showLabels,
            trackWidth = availableTrackWidth,
            interactionSource = interactionSource,
            modifier = if (draggable) tapModifier.then(dragModifier) else Modifier,
            sliderDimensions = sliderSpec,
            thumbContent = thumbContent
        )
    }
}
