/*
 * Chooses one of four outcomes by selector: static calls on Braze, the geofence manager and the
 * in-app message manager, and for any other value the field kotlinx.serialization.json.x.b.
 */
package com.braze;

import com.braze.managers.BrazeGeofenceManager;
import com.braze.ui.inappmessage.BrazeInAppMessageManager;

import kotlin.jvm.functions.Function0;

public final class y2 implements Function0 {
    public final int a;
    public y2(int i) {
        a = i;
    }
    @Override
    public final Object invoke() {
        switch (a) {
            case 0:
                return Braze.l1();
            case 1:
                return BrazeGeofenceManager.m();
            case 2:
                return BrazeInAppMessageManager.f();
            default:
                return kotlinx.serialization.json.x.b;
        }
    }
}
