/*
 * Holds one argument and a kind; invoke casts the argument to the branch's expected type and
 * returns the result of a single static call.
 */
package com.braze.managers;

import com.braze.models.BrazeGeofence;
import com.braze.support.BrazeFileUtils;
import com.evtetec.dmp.media3.ads.SgaiEventHandler;
import com.evtetec.dmp.media3.ads.mel.SgaiAssetSession;

import kotlin.jvm.functions.Function0;

public final class GeofenceFileFunction implements Function0 {
    public final int kind;
    /**
     * Must be a BrazeGeofence for kind 0, a String for kind 1 and an SgaiAssetSession for any
     * other kind.
     */
    public final Object target;

    public GeofenceFileFunction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return BrazeGeofenceManager.o((BrazeGeofence) this.target);
            case 1:
                return BrazeFileUtils.d((String) this.target);
            default:
                return SgaiEventHandler.describeAssetStart((SgaiAssetSession) this.target);
        }
    }
}
