/*
 * Has no captured data beyond the selector; it returns Braze.w1 for 0 and
 * com.braze.models.outgoing.d.b for every other value.
 */
package com.braze;

import kotlin.jvm.functions.Function0;

public final class y0 implements Function0 {
    public final int a;
    public y0(int i) {
        a = i;
    }
    @Override
    public final Object invoke() {
        switch (a) {
            case 0:
                return Braze.w1();
            default:
                return com.braze.models.outgoing.d.b();
        }
    }
}
