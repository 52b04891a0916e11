/*
 * Kotlin Function1 whose behaviour is fixed by an int chosen at construction: mode 0 passes a
 * Throwable to logSubscriptionError, and any other mode halves an Integer.
 */
package com.evtetec.paywall;

import kotlin.jvm.functions.Function1;

public final class SwitchingSessionMapper implements Function1 {

    // Selects which mapping invoke performs.
    public final int mode;

    public SwitchingSessionMapper(int i11) {
        this.mode = i11;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                return BamSessionStateObserver.logSubscriptionError((Throwable) obj);
            default:
                // Integer division truncates toward zero, so 7 becomes 3 and -7 becomes -3.
                return Integer.valueOf(((Integer) obj).intValue() / 2);
        }
    }
}
