/*
 * Captures one object and, on invoke, casts it for one of three branches chosen by the stored
 * index and returns the result of the matching static helper. Every index above 1 reaches the
 * triggers helper.
 */
package com.braze.managers;

import kotlin.jvm.functions.Function0;

public final class t4 implements Function0 {
    public final Object b;
    public final int a;

    public t4(Object value, int index) {
        this.a = index;
        this.b = value;
    }

    @Override
    public final Object invoke() {
        switch (this.a) {
            case 0:
                return r.a((com.braze.models.l) this.b);
            case 1:
                return com.braze.requests.d.b((com.braze.models.response.d) this.b);
            default:
                return com.braze.triggers.managers.f.e((com.braze.triggers.events.b) this.b);
        }
    }
}
