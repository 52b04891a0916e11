/*
 * Function0 dispatching on the constructor int: 0 returns a BrazeNotificationUtils result, and
 * every nonzero selector returns CapabilityProvider.defaultFlag() alike.
 */
package com.braze.push;

import com.evtetec.dmp.media3.sdk.CapabilityProvider;

import kotlin.jvm.functions.Function0;

public final class r0 implements Function0 {
    public final int a;

    public r0(int i) {
        this.a = i;
    }

    @Override
    public final Object invoke() {
        switch (this.a) {
            case 0:
                return BrazeNotificationUtils.J();
            default:
                return CapabilityProvider.defaultFlag();
        }
    }
}
