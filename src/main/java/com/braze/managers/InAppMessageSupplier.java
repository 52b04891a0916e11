/*
 * A zero-argument Kotlin function with five branches, each returning one static call's result; the
 * kind given at construction decides which one runs on every invoke.
 */
package com.braze.managers;

import com.braze.push.BrazeNotificationStyleFactory;
import com.braze.support.DateTimeUtils;
import com.braze.ui.inappmessage.BrazeInAppMessageManager;
import com.evtetec.dmp.sgai.util.AdsLogger;

import kotlin.jvm.functions.Function0;

public final class InAppMessageSupplier implements Function0 {
    public final int kind;

    public InAppMessageSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return a0.e();
            case 1:
                return BrazeNotificationStyleFactory.Companion.e();
            case 2:
                return DateTimeUtils.a();
            case 3:
                return BrazeInAppMessageManager.n();
            // Kind 4 and any other unmatched kind end up here.
            default:
                return AdsLogger.describeLogEvent();
        }
    }
}
