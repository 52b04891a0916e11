/*
 * A zero-argument function that returns
 * ExcessiveAdBufferTimeoutDelegate$startTimer$2.startTimerMessage on every call and holds no
 * state.
 */
package com.evtetec.dmp.media3.ads;

import kotlin.jvm.functions.Function0;

public final class TimerStartAction implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return ExcessiveAdBufferTimeoutDelegate$startTimer$2.startTimerMessage();
    }
}
