/*
 * A zero-argument Kotlin function that returns one of three static call results, chosen by kind.
 */
package com.braze.managers;

import com.evtetec.extensions.ViewExtensionsKt;

import kotlin.jvm.functions.Function0;

public final class ViewExtensionSupplier implements Function0 {
    public final int kind;

    public ViewExtensionSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return t.e();
            case 1:
                return com.braze.requests.framework.d.c();
            // Kinds other than 0 and 1 all reach this call.
            default:
                return ViewExtensionsKt.emptyUnit();
        }
    }
}
