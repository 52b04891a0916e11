/*
 * A zero-argument Kotlin function returning one of two static call results, chosen by kind.
 */
package com.braze.managers;

import com.braze.ui.inappmessage.utils.BackgroundInAppMessagePreparer;

import kotlin.jvm.functions.Function0;

public final class InAppPreparerSupplier implements Function0 {
    public final int kind;

    public InAppPreparerSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return m.y();
            // Every kind except 0 runs this call.
            default:
                return BackgroundInAppMessagePreparer.b();
        }
    }
}
