/*
 * Chooses among six results by selector. For 0 to 4 it makes static calls on Braze, the geofence
 * manager, image utilities, the in-app message manager and an account-link preview; otherwise it
 * returns the field kotlinx.serialization.json.d.b_3.
 */
package com.braze;

import com.braze.managers.BrazeGeofenceManager;
import com.braze.support.BrazeImageUtils;
import com.braze.ui.inappmessage.BrazeInAppMessageManager;
import com.evtetec.bet.accountlink.view.ui.BetAccountLinkScreenKt;

import kotlin.jvm.functions.Function0;

public final class z2 implements Function0 {
    public final int a;
    public z2(int i) {
        a = i;
    }
    @Override
    public final Object invoke() {
        switch (a) {
            case 0:
                return Braze.A();
            case 1:
                return BrazeGeofenceManager.k();
            case 2:
                return BrazeImageUtils.u();
            case 3:
                return BrazeInAppMessageManager.y();
            case 4:
                return BetAccountLinkScreenKt.previewDarkLinkedSecondaryAction();
            default:
                // Any selector of 5 and up, or below 0, returns this field as is.
                return kotlinx.serialization.json.d.b_3;
        }
    }
}
