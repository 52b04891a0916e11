/*
 * Chooses among four no-argument calls by caseIndex: 0, 1 and 2 each map to one call, and any
 * other value, such as 3 or -1, returns the result of
 * SgaiInterstitialController.describeInitiatePlayback().
 */
package com.braze;

import com.braze.support.PermissionUtils;
import com.evtetec.dmp.media3.ads.mel.SgaiInterstitialController;

import kotlin.jvm.functions.Function0;

public final class t4 implements Function0 {
    public final int caseIndex;

    public t4(int i) {
        this.caseIndex = i;
    }

    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                return Braze.Companion.p();
            case 1:
                return com.braze.managers.b0.k();
            case 2:
                return PermissionUtils.l();
            default:
                return SgaiInterstitialController.describeInitiatePlayback();
        }
    }
}
