/*
 * Exposes the static f.i() of this package as a Function0, calling it on each invoke().
 */
package com.braze.triggers.managers;

import kotlin.jvm.functions.Function0;

public final class a0 implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return f.i();
    }
}
