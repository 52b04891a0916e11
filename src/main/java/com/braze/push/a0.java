/*
 * Pairs a notification-utils call on an Integer with a toggle of a captured a2 value, and the
 * selector chooses which one runs on invoke.
 */
package com.braze.push;

import androidx.compose.runtime.a2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class a0 implements Function0 {
    public final int a;
    public final Object b;

    public a0(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.a) {
            case 0:
                return BrazeNotificationUtils.X((Integer) this.b);
            default:
                a2 state = (a2) this.b;
                // Reads the current Boolean and stores its negation, so true becomes false and the
                // next call turns it back. The value must be a non-null Boolean for the unboxing.
                state.setValue(!((Boolean) state.getValue()).booleanValue());
                return Unit.INSTANCE;
        }
    }
}
