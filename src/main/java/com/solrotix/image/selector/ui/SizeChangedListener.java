/*
 * Reacts to size reports by passing the first positive height to scrollState.f, using the handled
 * state as a one-shot latch.
 */
package com.solrotix.image.selector.ui;

import androidx.compose.runtime.a2;
import androidx.compose.runtime.y1;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SizeChangedListener implements Function1 {
    public final a2 handled;
    public final y1 scrollState;

    public SizeChangedListener(a2 handled, y1 scrollState) {
        this.handled = handled;
        this.scrollState = scrollState;
    }

    @Override
    public final Object invoke(Object obj) {
        androidx.compose.ui.unit.o size = (androidx.compose.ui.unit.o) obj;
        // The lower 32 bits of the packed size hold the height.
        if ((int) (size.a & 0xffffffffL) > 0) {
            a2 handled = this.handled;
            if (!(Boolean) handled.getValue()) {
                // For example, a size.a of 0x0000050000000320 has a low half of 0x320, or 800,
                // which is passed to f. A low half with bit 31 set casts to a negative int and
                // fails the check above.
                int height = (int) (0xffffffffL & size.a);
                scrollState.f(height);
                // Setting TRUE after the call means later reports, even with a different height,
                // skip f while handled stays TRUE.
                handled.setValue(Boolean.TRUE);
            }
        }
        return Unit.a;
    }
}
