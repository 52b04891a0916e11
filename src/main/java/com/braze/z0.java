/*
 * Has no state; its invoke simply returns Braze.a0().
 */
package com.braze;

import kotlin.jvm.functions.Function0;

public final class z0 implements Function0 {
    @Override
    public final Object invoke() {
        return Braze.a0();
    }
}
