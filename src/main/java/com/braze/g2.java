/*
 * Invoke runs one of three no-argument static calls according to the branch number given at
 * construction and returns what that call yields.
 */
package com.braze;

import com.braze.managers.BrazeGeofenceManager;
import com.evtetec.dmp.media3.ads.SgaiEventHandler;

import kotlin.jvm.functions.Function0;

/** Shared callback; {@code a} picks the call to make. */
public final class g2 implements Function0 {
    public final int a;

    public g2(int i) {
        this.a = i;
    }

    @Override
    public final Object invoke() {
        switch (this.a) {
            case 0:
                return Braze.H();
            case 1:
                return BrazeGeofenceManager.z();
            // All selectors except 0 and 1 come here.
            default:
                return SgaiEventHandler.describeResumeSeek();
        }
    }
}
