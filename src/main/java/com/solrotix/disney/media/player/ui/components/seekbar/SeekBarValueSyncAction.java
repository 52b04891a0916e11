/*
 * Maps inputValue through toFraction and writes the result into the currentValue holder only when
 * two conditions hold. The result must differ from the held value by more than a tolerance taken
 * from valueRange. The held value must lie inside allowedRange. Otherwise the holder is left
 * untouched and the call just returns Unit.
 */
package com.solrotix.disney.media.player.ui.components.seekbar;

import androidx.compose.runtime.a2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SeekBarValueSyncAction implements Function0 {
    public final kotlin.ranges.d valueRange;
    public final Function1 toFraction;
    public final float inputValue;
    public final a2 currentValue;
    public final kotlin.ranges.d allowedRange;

    public SeekBarValueSyncAction(kotlin.ranges.d valueRange, Function1 toFraction, float inputValue, a2 currentValue, kotlin.ranges.d allowedRange) {
        this.valueRange = valueRange;
        this.toFraction = toFraction;
        this.inputValue = inputValue;
        this.currentValue = currentValue;
        this.allowedRange = allowedRange;
    }

    @Override
    public final Object invoke() {
        kotlin.ranges.d valueRange = this.valueRange;
        // Ignore differences smaller than a thousandth of the range
        float tolerance = (valueRange.b - valueRange.a) / 1000;
        Float input = this.inputValue;
        float fraction = ((Number) this.toFraction.invoke(input)).floatValue();
        a2 currentValue = this.currentValue;
        if (Math.abs(fraction - ((Number) currentValue.getValue()).floatValue()) > tolerance) {
            float current = ((Number) currentValue.getValue()).floatValue();
            kotlin.ranges.d allowedRange = this.allowedRange;
            // The bounds check is on the current value, not the new fraction, and includes both
            // ends. A current value outside allowedRange blocks the write however large the
            // difference.
            if (current >= allowedRange.a && current <= allowedRange.b) {
                currentValue.setValue(fraction);
            }
        }
        return Unit.a;
    }
}
