/*
 * Groups four no-argument static calls behind a single Function0; the constructor's branch number
 * picks which one invoke runs, and its result is returned directly.
 */
package com.braze;

import com.braze.ui.inappmessage.BrazeInAppMessageManager;
import com.evtetec.dmp.media3.ads.SgaiEventHandler;
import com.evtetec.dmp.sgai.service.AdTracker;

import kotlin.jvm.functions.Function0;

/** Shared callback; {@code a} picks the call to make. */
public final class h3 implements Function0 {
    public final int a;

    public h3(int i) {
        this.a = i;
    }

    @Override
    public final Object invoke() {
        switch (this.a) {
            case 0:
                return Braze.T();
            case 1:
                return BrazeInAppMessageManager.H();
            case 2:
                return SgaiEventHandler.describeCurrentAssetFailure();
            // Any value outside 0 to 2, such as 3 or -1, runs this call.
            default:
                return AdTracker.beaconErrorMessage();
        }
    }
}
