/*
 * Returns one of two no-argument results on invoke: index 0 calls y.e(), and any other index
 * returns the cached-media helper's default source.
 */
package com.braze.managers;

import com.jalnovo.sdk.internal.media.offline.ExoCachedMediaHelper;

import kotlin.jvm.functions.Function0;

public final class q5 implements Function0 {
    public final int a;

    public q5(int index) {
        this.a = index;
    }

    @Override
    public final Object invoke() {
        switch (this.a) {
            case 0:
                return y.e();
            default:
                return ExoCachedMediaHelper.DefaultImpls.defaultSource();
        }
    }
}
