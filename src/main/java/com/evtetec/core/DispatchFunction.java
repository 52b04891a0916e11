/*
 * Acts as a one-argument Kotlin function that forwards its argument, together with the stored
 * target, to one of two static calls picked by kind.
 */
package com.evtetec.core;

import com.evtetec.dmp.sgai.SGAIPlugin;
import com.evtetec.dmp.sgai.amp.data.Marker;
import com.evtetec.dmp.sgai.beacon.BeaconHandler;

import kotlin.jvm.functions.Function1;

public final class DispatchFunction implements Function1 {
    public final int kind;
    public final Object target;

    public DispatchFunction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object p1) {
        // Kind 0 treats the argument as a Throwable for CacheableInitializer. Any other kind
        // treats it as a Marker with a BeaconHandler target, and that call's result is returned.
        switch (this.kind) {
            case 0:
                return CacheableInitializer.initAsync$lambda$1((CacheableInitializer) this.target, (Throwable) p1);
            default:
                return SGAIPlugin.tryHandleInStream$lambda$6((BeaconHandler) this.target, (Marker) p1);
        }
    }
}
