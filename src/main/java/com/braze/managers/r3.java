/*
 * Picks one of two no-argument static calls by the stored index; 0 calls k.c(), and any other
 * value calls the notification utility.
 */
package com.braze.managers;

import com.braze.push.BrazeNotificationUtils;

import kotlin.jvm.functions.Function0;

public final class r3 implements Function0 {
    public final int a;

    public r3(int index) {
        this.a = index;
    }

    @Override
    public final Object invoke() {
        switch (this.a) {
            case 0:
                return k.c();
            default:
                return BrazeNotificationUtils.p0();
        }
    }
}
