/*
 * Returns, when invoked, the result of one of five no-argument calls picked by caseIndex; indexes
 * 0 to 3 are matched directly, and every other value goes to UriAction.l().
 */
package com.braze;

import com.braze.ui.actions.UriAction;

import kotlin.jvm.functions.Function0;

public final class u0 implements Function0 {
    public final int caseIndex;

    public u0(int i) {
        this.caseIndex = i;
    }

    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                return Braze.t0();
            case 1:
                return com.braze.events.a.Z();
            case 2:
                return com.braze.models.n.b();
            case 3:
                return com.braze.storage.h0.f();
            default:
                return UriAction.l();
        }
    }
}
