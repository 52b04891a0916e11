/*
 * Has no captured data beyond the selector and returns the result of g.b, r.j or the trigger
 * managers' f.f for selectors 0 to 2.
 */
package com.braze.communication;

import com.braze.managers.r;
import com.jalvivik.iap.IapModule;

import kotlin.jvm.functions.Function0;

public final class m implements Function0 {
    public final int a;
    public m(int i) {
        a = i;
    }
    @Override
    public final Object invoke() {
        switch (a) {
            case 0:
                return g.b();
            case 1:
                return r.j();
            case 2:
                return com.braze.triggers.managers.f.f();
            default:
                // Reads the singleton; the value itself is unused.
                IapModule iapModule = IapModule.INSTANCE;
                // Any other selector yields the integer 3, which is autoboxed to Integer because
                // invoke returns Object.
                return 3;
        }
    }
}
