/*
 * Kotlin function that casts its argument to Throwable and returns what AdQoEDelegate.logError7
 * gives for it; SwitchAnalyticsConsumer kind 0 uses it as its target.
 */
package com.fentatia.player.delegates;

import kotlin.jvm.functions.Function1;

public final class ThrowableMapper implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return AdQoEDelegate.logError7((Throwable) obj);
    }
}
