/*
 * A zero-argument Kotlin function returning one of two static call results, chosen by kind.
 */
package com.braze.managers;

import com.jalnovo.sdk.internal.media.offline.DefaultExoCachedMediaHelper;

import kotlin.jvm.functions.Function0;

public final class CachedMediaSupplier implements Function0 {
    public final int kind;

    public CachedMediaSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return v.a();
            // Any kind but 0 reaches this call.
            default:
                return DefaultExoCachedMediaHelper.describeCache();
        }
    }
}
