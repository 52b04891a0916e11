/*
 * Wraps SeekBarComposables.scaleToOffset as a function value that binds the value range and the
 * start and end refs, so callers pass only a number.
 */
package com.solrotix.disney.media.player.ui.components.seekbar

import kotlin.jvm.internal.Ref

internal class ScaleToOffsetFunction(
    private val valueRange: ClosedFloatingPointRange<Float>,
    private val startRef: Ref.FloatRef,
    private val endRef: Ref.FloatRef,
) : (Number) -> Float {

    override fun invoke(value: Number): Float {
        return SeekBarComposables.scaleToOffset(
            valueRange,
            startRef,
            endRef,
            value.toFloat(),
        )
    }
}
