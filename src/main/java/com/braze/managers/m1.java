/*
 * Wraps one string and a branch index so that a later call to invoke hands that string to one of
 * three static helpers. The index is fixed at construction and chooses the helper.
 */
package com.braze.managers;

import com.braze.push.BrazeFirebaseMessagingService;
import com.evtetec.dmp.sgai.service.AdTracker;

import kotlin.jvm.functions.Function0;

public final class m1 implements Function0 {
    public final String b;
    public final int a;

    public m1(String value, int index) {
        this.a = index;
        this.b = value;
    }

    @Override
    public final Object invoke() {
        // Any index other than 0 or 1 falls through to the ad tracker's message branch.
        switch (this.a) {
            case 0:
                return ((BrazeGeofenceManager.Companion) null).g(this.b);
            case 1:
                return BrazeFirebaseMessagingService.Companion.b(this.b);
            default:
                return AdTracker.unsupportedMacroMessage(this.b);
        }
    }
}
