/*
 * Exposes the static g.f() as a Kotlin Function0, calling it again on each invoke().
 */
package com.braze;

import kotlin.jvm.functions.Function0;

public final class a0 implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return g.f();
    }
}
