/*
 * Collects five no-argument static calls under one Function0; the branch number set in the
 * constructor decides which one invoke runs, and its result is passed back.
 */
package com.braze;

import com.braze.push.BrazeNotificationUtils;
import com.braze.support.ValidationUtils;
import com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper;

import kotlin.jvm.functions.Function0;

/** Shared callback; {@code a} picks the call to make. */
public final class h5 implements Function0 {
    public final int a;

    public h5(int i) {
        this.a = i;
    }

    @Override
    public final Object invoke() {
        switch (this.a) {
            case 0:
                return Braze.Companion.c();
            case 1:
                return com.braze.managers.h.b();
            case 2:
                return BrazeNotificationUtils.V();
            case 3:
                return ValidationUtils.g();
            // Any selector outside 0 to 3 reaches this.
            default:
                return DefaultInAppMessageViewWrapper.j();
        }
    }
}
