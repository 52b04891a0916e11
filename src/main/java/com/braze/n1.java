/*
 * Holds no state; each invoke() returns the result of Braze.W0().
 */
package com.braze;

import kotlin.jvm.functions.Function0;

public final class n1 implements Function0 {
    @Override
    public final Object invoke() {
        return Braze.W0();
    }
}
