/*
 * Captures one object and, on invoke, passes it to a static helper of the type it is cast to.
 * Index 0 casts it to r; any other index casts it to com.braze.requests.b.
 */
package com.braze.managers;

import kotlin.jvm.functions.Function0;

public final class q4 implements Function0 {
    public final Object b_3;
    public final int a;

    public q4(Object value, int index) {
        this.a = index;
        this.b_3 = value;
    }

    @Override
    public final Object invoke() {
        switch (this.a) {
            case 0:
                return r.a((r) this.b_3);
            default:
                return com.braze.requests.b.a((com.braze.requests.b) this.b_3);
        }
    }
}
