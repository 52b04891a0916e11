/*
 * Builds a horizontal seek slider. SeekBarSlider converts user values in valueRange into pixel
 * offsets and fractions, wires up tap, drag and accessibility input, and hands the results to
 * SeekBar. SeekBar stacks the track, then the markers (or a custom replacement), then the thumb.
 * Gesture state lives in SeekBarSlider. rawOffset is the thumb's pixel position, pressOffset is a
 * pending jump requested by a press, and isDragging keeps outside value updates from moving
 * rawOffset mid-gesture. Every delta goes through the drag state's lambda, and the shared end
 * action resets state and calls onValueChangeFinished. RTL is handled by mirroring x in each
 * canvas and reversing the drag direction.
 */
package com.solrotix.disney.media.player.ui.components.seekbar

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.spring
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.focusable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.progressSemantics
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.util.lerp
import androidx.lifecycle.e1
import com.solrotix.disney.media.player.ui.components.seekbar.models.Marker2
import com.solrotix.disney.media.player.ui.components.seekbar.models.MarkersParams
import com.solrotix.disney.media.player.ui.components.seekbar.models.SeekBarDragState
import com.solrotix.disney.media.player.ui.components.seekbar.models.SeekbarColors
import com.solrotix.disney.media.player.ui.components.seekbar.models.SeekbarDefaults
import com.solrotix.disney.media.player.ui.components.seekbar.models.SeekbarDimensions
import com.solrotix.disney.media.player.ui.components.seekbar.models.ThumbParams
import com.solrotix.disney.media.player.ui.components.seekbar.models.TrackParams
import com.solrotix.disney.media.player.ui.components.seekbar.models.TrackState
import kotlin.math.max
import kotlin.math.min

/**
 * Draws one vertical marker across the full height at the start of each marker, given in pixels
 * as the styles' markers are; a start outside the width lands outside the canvas.
 */
@Composable
fun SeekBarTrack(
    params: MarkersParams,
) {
    val markerColor = params.colors.markerColorState()
    val markerWidthPx = with(LocalDensity.current) { params.dimens.markerStrokeWidth.toPx() }
    // In RTL each marker x is mirrored from the right edge, so on a 300px canvas a marker starting
    // at 40px is drawn at 260px.
    val isRtl = LocalLayoutDirection.current == LayoutDirection.Rtl
    Canvas(modifier = Modifier.fillMaxWidth()) {
        // Only range.start is used for drawing here; the range end and the highlighted flag do not
        // change what is drawn.
        params.markers.forEach { marker ->
            val x = if (isRtl) size.width - marker.range.start else marker.range.start
            drawLine(markerColor.value, Offset(x, 0f), Offset(x, size.height), strokeWidth = markerWidthPx)
        }
    }
}

/**
 * Places the thumb content at label.offset from the start edge, centred vertically. Its elevation
 * is raised while any press or drag is in progress, and showing or hiding it scales with a spring
 * of stiffness 400.
 */
@Composable
internal fun BoxScope.SeekBarFill(
    label: ThumbParams,
) {
    Box(
        modifier = Modifier
            .padding(start = label.offset)
            .align(Alignment.CenterStart),
    ) {
        // Holds the presses and drags still in progress on the shared interaction source. Each
        // start is removed again by its matching release, stop or cancel, so the list is empty
        // only when nothing is held.
        val interactions = remember { mutableStateListOf<Interaction>() }
        // Keyed on the interaction source, so passing a different source restarts collection.
        LaunchedEffect(label.interactionSource) {
            label.interactionSource.interactions.collect { interaction ->
                when (interaction) {
                    is PressInteraction.Press -> interactions.add(interaction)
                    is PressInteraction.Release -> interactions.remove(interaction.press)
                    is PressInteraction.Cancel -> interactions.remove(interaction.press)
                    is DragInteraction.Start -> interactions.add(interaction)
                    is DragInteraction.Stop -> interactions.remove(interaction.start)
                    is DragInteraction.Cancel -> interactions.remove(interaction.start)
                }
            }
        }
        // The thumb's shadow rises while it is pressed or dragged
        val thumbElevation = if (interactions.isNotEmpty()) SeekbarDefaults.thumbPressedElevation else SeekbarDefaults.thumbElevation
        AnimatedVisibility(
            visible = label.visible,
            enter = scaleIn(spring(stiffness = 400f)),
            exit = scaleOut(spring(stiffness = 400f)),
        ) {
            // The returned composable is invoked with the AnimatedVisibility scope as its
            // receiver.
            ThumbVisibilityContent(label, thumbElevation)(this)
        }
    }
}

/**
 * Draws the track as lines centred vertically between horizontal paddings. Positions are given as
 * fractions 0..1 of the inner width.
 */
@Composable
internal fun SeekBarThumb(
    modifier: Modifier,
    state: TrackParams,
) {
    val colors = state.colors
    val inactiveColor = colors.trackColorFor(state.enabled, TrackState.Inactive)
    val activeColor = colors.trackColorFor(state.enabled, TrackState.Active)
    val subActiveColor = colors.trackColorFor(state.enabled, TrackState.SubActive)
    val isRtl = LocalLayoutDirection.current == LayoutDirection.Rtl
    // Order matters: the full inactive track first, then the secondary part, then the played part,
    // so each later line covers the one before it.
    Canvas(modifier = modifier) {
        val centerY = size.height / 2
        val startX = state.trackHorizontalPaddingPx
        val endX = size.width - state.trackHorizontalPaddingPx
        // With width 300 and padding 12, fraction 0.25 maps to 12 + 276 × 0.25 = 81 in LTR, and to
        // 12 + 276 × 0.75 = 219 in RTL.
        fun pointAt(fraction: Float) = Offset(startX + (endX - startX) * (if (isRtl) 1f - fraction else fraction), centerY)
        drawLine(inactiveColor.value, pointAt(0f), pointAt(1f), strokeWidth = state.trackStrokeWidth, cap = StrokeCap.Round)
        val secondaryStart = state.secondaryPositionFractionStart
        val secondaryEnd = state.secondaryPositionFractionEnd
        // The secondary part is drawn only when both of its ends are set.
        if (secondaryStart != null && secondaryEnd != null) {
            drawLine(subActiveColor.value, pointAt(secondaryStart), pointAt(secondaryEnd), strokeWidth = state.trackStrokeWidth, cap = StrokeCap.Round)
        }
        drawLine(activeColor.value, pointAt(state.trackPositionFractionStart), pointAt(state.positionFractionEnd), strokeWidth = state.trackStrokeWidth, cap = StrokeCap.Round)
    }
}

/**
 * Stateful wrapper that owns the drag offset, the haptic bookkeeping and the gesture wiring. User
 * values in valueRange are translated into fractions and pixels before they reach SeekBar.
 */
@Composable
fun SeekBarSlider(
    value: Float,
    thumbValue: Float,
    activeStartValue: Float,
    secondaryValue: Float?,
    steps: List<Marker2>,
    onValueChange: (Float) -> Unit,
    modifier: Modifier,
    enabled: Boolean = true,
    valueRange: ClosedFloatingPointRange<Float>,
    onValueChangeFinished: (() -> Unit)?,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    colors: SeekbarColors,
    thumbShape: Shape,
    thumbVisible: Boolean,
    hapticsEnabled: Boolean,
    sizes: SeekbarDimensions,
    dragEnabled: Boolean,
    customThumb: (@Composable (MarkersParams) -> Unit)?,
) {
    // The drag lambda and end action are remembered across recompositions. Reading callbacks
    // through these states makes them call the latest ones passed in.
    val currentOnValueChange = rememberUpdatedState(onValueChange)
    val currentOnValueChangeFinished = rememberUpdatedState(onValueChangeFinished)
    val hapticFeedback = LocalHapticFeedback.current
    val isDragging = remember { mutableStateOf(false) }
    // -1 means there is no haptic reference yet, so the first delta of a gesture only records its
    // value.
    val lastHapticValue = remember { mutableFloatStateOf(-1f) }

    // The clamped value feeds only the accessibility handler; progressSemantics below receives the
    // raw value.
    val coercedValue = value.coerceIn(valueRange.start, valueRange.endInclusive)
    val semanticsModifier = modifier
        .height(SeekbarDefaults.thumbRadius * 2)
        .semantics(
            properties = SeekBarValueChangeHandler(
                enabled,
                valueRange,
                coercedValue,
                onValueChange,
                onValueChangeFinished,
            ),
        )

    BoxWithConstraints(
        modifier = semanticsModifier
            .then(if (dragEnabled) Modifier.progressSemantics(value, valueRange) else Modifier)
            .focusable(enabled, interactionSource),
    ) {
        val isRtl = LocalLayoutDirection.current == LayoutDirection.Rtl
        val widthPx = constraints.maxWidth.toFloat()
        val thumbRadiusPx = with(LocalDensity.current) { SeekbarDefaults.thumbRadius.toPx() }
        // The thumb centre is kept one thumb radius from each edge. A 300px width with a 12px
        // radius gives 12..288. On a 20px width, maxPx is 8 and minPx drops to 8 too, so the span
        // collapses instead of inverting.
        val maxPx = max(widthPx - thumbRadiusPx, 0f)
        val minPx = min(thumbRadiusPx, maxPx)

        // Lerps across minPx..maxPx; scaleToUserValue runs the other way, lerping across
        // valueRange.
        fun scaleToOffset(userValue: Float) =
            lerp(minPx, maxPx, e1.h(valueRange.start, valueRange.endInclusive, userValue))

        fun scaleToUserValue(offset: Float) =
            lerp(valueRange.start, valueRange.endInclusive, e1.h(minPx, maxPx, offset))

        // Remembered once from the first value; the SideEffect below keeps it in step afterwards.
        val rawOffset = remember { mutableFloatStateOf(scaleToOffset(value)) }
        val pressOffset = remember { mutableFloatStateOf(0f) }

        // Keep the drag position in step with external value updates
        SideEffect {
            // While a drag is in progress, rawOffset is left alone so a lagging outside value
            // cannot pull the thumb back under the finger.
            if (!isDragging.value) {
                rawOffset.floatValue = scaleToOffset(value)
            }
        }

        // Recreated when the bounds or range change, so the clamping inside uses the current minPx
        // and maxPx.
        val dragState = remember(minPx, maxPx, valueRange) {
            // Each delta is added together with any pending press jump, clamped, and the jump is
            // then consumed. For example, rawOffset 100 with a press at 160 gives pressOffset 60,
            // and a delta of 5 lands at 165 and clears pressOffset.
            SeekBarDragState { delta ->
                rawOffset.floatValue = (rawOffset.floatValue + delta + pressOffset.floatValue).coerceIn(minPx, maxPx)
                pressOffset.floatValue = 0f
                val newValue = scaleToUserValue(rawOffset.floatValue)
                if (hapticsEnabled) {
                    val previous = lastHapticValue.floatValue
                    // Fires when any marker start lies between the previous and new value
                    // inclusive, in either direction. Moving from 10 to 14, or from 14 to 10,
                    // crosses a marker starting at 12.
                    if (previous >= 0f && steps.any { it.range.start in min(previous, newValue)..max(previous, newValue) }) {
                        hapticFeedback.performHapticFeedback(HapticFeedbackType.TextHandleMove)
                    }
                    // Recorded on every delta, so the next check spans only the next step.
                    lastHapticValue.floatValue = newValue
                }
                currentOnValueChange.value.invoke(newValue)
            }
        }

        // Shared by drag stop and tap. Clearing isDragging lets the SideEffect resync rawOffset,
        // and resetting the haptic reference stops a new gesture from buzzing on its first delta.
        val gestureEndAction = rememberUpdatedState<(Float) -> Unit> {
            isDragging.value = false
            lastHapticValue.floatValue = -1f
            currentOnValueChangeFinished.value?.invoke()
        }

        // Handles presses and taps and writes the pending jump into pressOffset. It sits before
        // the drag modifier in the chain.
        val press = Modifier.seekbarPointerModifier(
            enabled,
            dragState,
            interactionSource,
            maxPx,
            isRtl,
            rawOffset,
            pressOffset,
            gestureEndAction,
        )

        // reverseDirection mirrors deltas in RTL to match the mirrored pixel mapping. Once a drag
        // has started, startDragImmediately lets further movement skip touch slop.
        val drag = Modifier.draggable(
            state = dragState,
            orientation = Orientation.Horizontal,
            enabled = enabled,
            interactionSource = interactionSource,
            startDragImmediately = isDragging.value,
            onDragStarted = { isDragging.value = true },
            onDragStopped = { velocity -> gestureEndAction.value.invoke(velocity) },
            reverseDirection = isRtl,
        )

        // Everything below works in fractions 0..1 of the range, not in user values; the markers
        // are handed on in pixels, where the thumb stands at their values.
        SeekBar(
            enabled = enabled,
            value = valueToFraction(valueRange, value),
            thumbPosition = valueToFraction(valueRange, thumbValue),
            activeStartValue = valueToFraction(valueRange, activeStartValue),
            secondaryValue = secondaryValue?.let { valueToFraction(valueRange, it) },
            steps = steps.mapTo(ArrayList()) {
                Marker2(it.id, scaleToOffset(it.range.start)..scaleToOffset(it.range.endInclusive), it.highlighted)
            },
            seekbarColors = colors,
            thumbShape = thumbShape,
            thumbVisible = thumbVisible,
            width = maxPx - minPx,
            interactionSource = interactionSource,
            modifier = press.then(drag),
            sizes = sizes,
            customThumb = customThumb,
        )
    }
}

/**
 * Values beyond either end are clamped to that end first.
 */
fun valueToFraction(valueRange: ClosedFloatingPointRange<Float>, value: Float): Float {
    val coerced = value.coerceIn(valueRange.start, valueRange.endInclusive)
    return e1.h(valueRange.start, valueRange.endInclusive, coerced)
}

/**
 * Stateless layer that works purely in fractions. Box children are drawn in order, so the track
 * comes first, then the markers or customThumb, and the thumb lands on top.
 */
@Composable
fun SeekBar(
    enabled: Boolean,
    value: Float,
    thumbPosition: Float,
    activeStartValue: Float,
    secondaryValue: Float?,
    steps: ArrayList<Marker2>,
    seekbarColors: SeekbarColors,
    thumbShape: Shape,
    thumbVisible: Boolean,
    width: Float,
    interactionSource: MutableInteractionSource,
    modifier: Modifier,
    sizes: SeekbarDimensions,
    customThumb: (@Composable (MarkersParams) -> Unit)?,
) {
    val trackPadding = SeekbarDefaults.thumbRadius
    Box(
        modifier = modifier.then(sizes.sliderConstraints),
    ) {
        val density = LocalDensity.current
        val trackPaddingPx = with(density) { trackPadding.toPx() }
        // The thumb offset is in dp. A width of 276px at density 2 is 138dp, so thumbPosition 0.5
        // places the thumb 69dp from the start.
        val widthDp = with(density) { width.toDp() }
        val trackHeightPx = with(density) { SeekbarDefaults.trackHeight.toPx() }

        // The played part runs from the active start to the value; a secondary value extends it.
        val state = TrackParams(
            seekbarColors,
            enabled,
            activeStartValue,
            value,
            if (secondaryValue != null) value else null,
            secondaryValue,
            trackPaddingPx * 2,
            trackPaddingPx,
            trackHeightPx
        )

        val thumbModel = ThumbParams(
            widthDp * thumbPosition,
            interactionSource,
            seekbarColors,
            enabled,
            trackPadding * 2,
            sizes,
            thumbShape,
            thumbVisible
        )

        val markersParams = MarkersParams(seekbarColors, sizes, steps)

        // SeekBarThumb draws the track lines; the name does not describe what is drawn.
        SeekBarThumb(modifier = Modifier.fillMaxWidth(), state = state)
        // When customThumb is given, it replaces the default marker drawing entirely and receives
        // the same MarkersParams.
        customThumb?.invoke(markersParams) ?: run {
            SeekBarTrack(
                params = markersParams,
            )
        }
        SeekBarFill(
            label = thumbModel,
        )
    }
}
