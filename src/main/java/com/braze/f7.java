/*
 * Captures a string plus a branch number; invoke hands the string to one of three static calls,
 * selected by that number, and returns the call's result.
 */
package com.braze;

import com.braze.push.BrazePushReceiver;
import com.braze.ui.inappmessage.utils.BackgroundInAppMessagePreparer;

import kotlin.jvm.functions.Function0;

/** Shared callback; {@code a} picks the call made with {@code b}. */
public final class f7 implements Function0 {
    public final int a;
    public final String b;

    public f7(String str, int i) {
        this.a = i;
        this.b = str;
    }

    @Override
    public final Object invoke() {
        switch (this.a) {
            case 0:
                return BrazeUser.U(this.b);
            case 1:
                return BrazePushReceiver.Companion.p(this.b);
            // Reached by any selector other than 0 and 1.
            default:
                return BackgroundInAppMessagePreparer.p(this.b);
        }
    }
}
