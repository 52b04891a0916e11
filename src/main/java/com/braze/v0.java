/*
 * Calls Braze.P0() on each invoke() and returns its result.
 */
package com.braze;

import kotlin.jvm.functions.Function0;

public final class v0 implements Function0 {
    public final Object invoke() {
        return Braze.P0();
    }
}
