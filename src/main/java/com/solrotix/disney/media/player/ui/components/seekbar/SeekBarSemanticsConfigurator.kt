/*
 * Supplies the slider's accessibility semantics: it marks the slider disabled when needed and
 * handles setProgress requests. For example, with range 0..100 and current value 40, a request for
 * 150 reports 100, while a request for 40 is refused.
 */
package com.solrotix.disney.media.player.ui.components.seekbar

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.disabled
import androidx.compose.ui.semantics.setProgress

class SeekBarValueChangeHandler(
    val enabled: Boolean,
    val valueRange: ClosedFloatingPointRange<Float>,
    val coercedValue: Float,
    val onValueChange: (Float) -> Unit,
    val onValueChangeFinished: (() -> Unit)?,
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        if (!enabled) receiver.disabled()
        receiver.setProgress { targetValue ->
            val newValue = targetValue.coerceIn(valueRange.start, valueRange.endInclusive)
            // Returning false tells the accessibility service nothing changed, and no callbacks
            // run.
            if (newValue == coercedValue) {
                false
            } else {
                onValueChange(newValue)
                // A single accessibility adjustment counts as a whole gesture, so the finish
                // callback follows right away.
                onValueChangeFinished?.invoke()
                true
            }
        }
    }
}
