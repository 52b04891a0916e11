/*
 * Returns Braze.f() for caseIndex 0 and com.braze.storage.r.i() for any other index, running the
 * call each time invoke() runs.
 */
package com.braze;

import kotlin.jvm.functions.Function0;

public final class v1 implements Function0 {
    public final int caseIndex;

    public v1(int i) {
        this.caseIndex = i;
    }

    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                return Braze.f();
            default:
                return com.braze.storage.r.i();
        }
    }
}
