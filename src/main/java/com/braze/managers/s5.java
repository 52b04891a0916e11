/*
 * Captures one object and passes it, cast by branch, to a static helper on invoke. Index 0 expects
 * a com.braze.models.i, and any other index expects a com.braze.requests.m.
 */
package com.braze.managers;

import kotlin.jvm.functions.Function0;

public final class s5 implements Function0 {
    public final Object b;
    public final int a;

    public s5(Object value, int index) {
        this.a = index;
        this.b = value;
    }

    @Override
    public final Object invoke() {
        switch (this.a) {
            case 0:
                return z.b((com.braze.models.i) this.b);
            default:
                return com.braze.requests.framework.queue.d.a((com.braze.requests.m) this.b);
        }
    }
}
