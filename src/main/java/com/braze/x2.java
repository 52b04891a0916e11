/*
 * Runs one of four no-argument calls picked by caseIndex 0 to 3 when invoked; any other index
 * returns the static field kotlinx.serialization.json.s.b, read at the moment of the call rather
 * than when the object was built.
 */
package com.braze;

import com.braze.managers.BrazeGeofenceManager;
import com.braze.support.BrazeImageUtils;
import com.braze.ui.inappmessage.BrazeInAppMessageManager;

import kotlin.jvm.functions.Function0;

public final class x2 implements Function0 {
    public final int caseIndex;

    public x2(int i) {
        this.caseIndex = i;
    }

    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                return Braze.x();
            case 1:
                return BrazeGeofenceManager.y();
            case 2:
                return BrazeImageUtils.n();
            case 3:
                return BrazeInAppMessageManager.b0();
            default:
                return kotlinx.serialization.json.s.b;
        }
    }
}
