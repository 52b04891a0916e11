/*
 * Function0 keyed by its constructor int: 0 returns the static d.d() result. Any other value reads
 * IapConfig.INSTANCE and returns the constant 2000 boxed as a Long.
 */
package com.braze.requests;

import com.jalvivik.iap.IapConfig;

import kotlin.jvm.functions.Function0;

public final class z implements Function0 {
    public final int a;

    public z(int i) {
        this.a = i;
    }

    @Override
    public final Object invoke() {
        switch (this.a) {
            case 0:
                return d.d();
            default:
                IapConfig config = IapConfig.INSTANCE;
                return 2000L;
        }
    }
}
