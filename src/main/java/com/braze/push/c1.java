/*
 * Stateless Function0 that forwards each invoke to the static k on the trampoline activity's
 * onResume helper and returns its result.
 */
package com.braze.push;

import kotlin.jvm.functions.Function0;

public final class c1 implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return NotificationTrampolineActivity$onResume$7.k();
    }
}
