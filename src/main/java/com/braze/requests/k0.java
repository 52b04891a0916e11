/*
 * Stateless Function0 that returns the result of the static q.d().
 */
package com.braze.requests;

import kotlin.jvm.functions.Function0;

public final class k0 implements Function0 {
    @Override
    public final Object invoke() {
        return q.d();
    }
}
