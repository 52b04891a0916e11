/*
 * Returns the result of one of two no-argument static calls, chosen by the stored index; any
 * non-zero value calls the request helper.
 */
package com.braze.managers;

import kotlin.jvm.functions.Function0;

public final class t5 implements Function0 {
    public final int a;

    public t5(int index) {
        this.a = index;
    }

    @Override
    public final Object invoke() {
        switch (this.a) {
            case 0:
                return z.b();
            default:
                return com.braze.requests.g.l();
        }
    }
}
