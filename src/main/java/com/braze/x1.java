/*
 * Returns Braze.s() for caseIndex 0, com.braze.storage.s.b() for 1, and Unit for any other index,
 * so instances with those other indexes do nothing when invoked.
 */
package com.braze;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class x1 implements Function0 {
    public final int caseIndex;

    public x1(int i) {
        this.caseIndex = i;
    }

    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                return Braze.s();
            case 1:
                return com.braze.storage.s.b();
            default:
                return Unit.a;
        }
    }
}
