/*
 * Has no captured data beyond the selector: 0 calls g.a, 1 calls the trigger managers' f.e, and
 * any other value yields false.
 */
package com.braze.communication;

import com.jalvivik.iap.IapModule;

import kotlin.jvm.functions.Function0;

public final class l implements Function0 {
    public final int a;
    public l(int i) {
        a = i;
    }
    @Override
    public final Object invoke() {
        switch (a) {
            case 0:
                return g.a();
            case 1:
                return com.braze.triggers.managers.f.e();
            default:
                // Reads the singleton; the value itself is unused.
                IapModule iapModule = IapModule.INSTANCE;
                // This branch returns a fixed boxed false whatever state the module holds.
                return Boolean.FALSE;
        }
    }
}
