/*
 * Function0 with no state that returns whatever Braze.Companion.q() returns.
 */
package com.braze;

import kotlin.jvm.functions.Function0;

public final class f5 implements Function0 {
    @Override
    public final Object invoke() {
        return Braze.Companion.q();
    }
}
