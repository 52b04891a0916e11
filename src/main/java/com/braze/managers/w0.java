/*
 * Returns the result of one of two no-argument static calls, chosen by the stored index; any
 * non-zero value calls the storage helper.
 */
package com.braze.managers;

import kotlin.jvm.functions.Function0;

public final class w0 implements Function0 {
    public final int a;

    public w0(int index) {
        this.a = index;
    }

    @Override
    public final Object invoke() {
        switch (this.a) {
            case 0:
                return BrazeGeofenceManager.i();
            default:
                return com.braze.storage.v.d();
        }
    }
}
