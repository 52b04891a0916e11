/*
 * Picks one of four argument-free static calls by the selector given at construction and returns
 * its result from invoke().
 */
package com.braze;

import com.braze.managers.BrazeGeofenceManager;
import com.braze.push.BrazeFirebaseMessagingService;
import com.evtetec.dmp.media3.ads.SgaiInsertionManager;

import kotlin.jvm.functions.Function0;

public final class k3 implements Function0 {
    public final int a;

    public k3(int i) {
        this.a = i;
    }

    @Override
    public final Object invoke() {
        int i = this.a;
        if (i == 0) {
            return Braze.d1();
        }
        if (i == 1) {
            return BrazeGeofenceManager.Companion.a();
        }
        if (i == 2) {
            return BrazeFirebaseMessagingService.Companion.j();
        }
        // Every selector other than 0, 1 and 2, for example 7, reaches this call.
        return SgaiInsertionManager.stopLogMessage();
    }
}
