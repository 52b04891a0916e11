/*
 * Captures one object and passes it to a static helper on invoke. Index 0 casts it to a0, and any
 * other index casts it to ErrorView for the retry-click helper.
 */
package com.braze.managers;

import com.evtetec.brand.errorview.view.ErrorView;

import kotlin.jvm.functions.Function0;

public final class u1 implements Function0 {
    public final Object b;
    public final int a;

    public u1(Object value, int index) {
        this.a = index;
        this.b = value;
    }

    @Override
    public final Object invoke() {
        switch (this.a) {
            case 0:
                return a0.a((a0) this.b);
            default:
                return ErrorView.onRetryClick((ErrorView) this.b);
        }
    }
}
