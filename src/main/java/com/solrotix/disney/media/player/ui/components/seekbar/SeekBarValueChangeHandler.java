/*
 * Given a Float, it passes the value and the two numbers from range.f() and range.h() to
 * kotlin.ranges.l.e. The returned Boolean tells whether that result differed from previousValue.
 * On a difference it calls onChange with the result, then onFinished if one is present.
 */
package com.solrotix.disney.media.player.ui.components.seekbar;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SeekBarValueChangeHandler implements Function1 {
    public final kotlin.ranges.e range;
    public final float previousValue;
    public final Function1 onChange;
    public final Function0 onFinished;

    public SeekBarValueChangeHandler(kotlin.ranges.e range, float previousValue, Function1 onChange, Function0 onFinished) {
        this.range = range;
        this.previousValue = previousValue;
        this.onChange = onChange;
        this.onFinished = onFinished;
    }

    @Override
    public final Object invoke(Object arg) {
        float value = (Float) arg;
        kotlin.ranges.f range = this.range;
        float coerced = kotlin.ranges.l.e(value, ((Number) range.f()).floatValue(), ((Number) range.h()).floatValue());

        boolean changed = false;
        // previousValue is final, so every call compares against the same value. With
        // previousValue 0.5, a result of 0.5 returns false and runs no callbacks. A result of 0.7
        // calls onChange(0.7), then onFinished, and returns true.
        if (coerced != this.previousValue) {
            this.onChange.invoke(Float.valueOf(coerced));
            Function0 finished = this.onFinished;
            if (finished != null) {
                finished.invoke();
            }
            changed = true;
        }
        return Boolean.valueOf(changed);
    }
}
