/*
 * A zero-argument Kotlin function whose kind, fixed when built, selects one of four static calls
 * whose result invoke returns.
 */
package com.braze.managers;

import com.braze.push.BrazeNotificationStyleFactory;
import com.braze.support.IntentUtils;
import com.evtetec.dxc.simid.CloseButtonSupport;

import kotlin.jvm.functions.Function0;

public final class IntentEnvironmentSupplier implements Function0 {
    public final int kind;

    public IntentEnvironmentSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return b.b();
            case 1:
                return BrazeNotificationStyleFactory.Companion.j();
            case 2:
                return IntentUtils.a();
            // All kinds beyond 0 to 2 share this branch.
            default:
                return CloseButtonSupport.createSerializer();
        }
    }
}
