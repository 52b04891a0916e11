/*
 * Stateless Function0 that returns the result of s from BrazeNotificationStyleFactory.Companion on
 * each invoke.
 */
package com.braze.push;

import kotlin.jvm.functions.Function0;

public final class p implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return ((BrazeNotificationStyleFactory.Companion) null).s();
    }
}
