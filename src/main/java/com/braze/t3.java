/*
 * Forwards its stored string to one of three calls when invoked: index 0 to Braze.n0, index 1 to
 * BrazeNotificationActionUtils.k, and any other index to BrazeLogger.h. A null string is passed
 * through unchanged.
 */
package com.braze;

import com.braze.push.BrazeNotificationActionUtils;
import com.braze.support.BrazeLogger;

import kotlin.jvm.functions.Function0;

public final class t3 implements Function0 {
    public final int caseIndex;
    public final String argument;

    public t3(String str, int i) {
        this.caseIndex = i;
        this.argument = str;
    }

    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                return Braze.n0(this.argument);
            case 1:
                return BrazeNotificationActionUtils.k(this.argument);
            default:
                return BrazeLogger.h(this.argument);
        }
    }
}
