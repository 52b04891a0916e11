/*
 * Stateless; every invoke() returns whatever Braze.z1() returns.
 */
package com.braze;

import kotlin.jvm.functions.Function0;

public final class o1 implements Function0 {
    @Override
    public final Object invoke() {
        return Braze.z1();
    }
}
