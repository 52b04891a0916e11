/*
 * Selects one of four no-argument calls by caseIndex and returns its result when invoked; 0, 1 and
 * 2 are matched directly, and any other value, negative ones included, reaches
 * DefaultInAppMessageViewWrapper.f().
 */
package com.braze;

import com.braze.push.BrazeNotificationUtils;
import com.braze.support.PermissionUtils;
import com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper;

import kotlin.jvm.functions.Function0;

public final class w4 implements Function0 {
    public final int caseIndex;

    public w4(int i) {
        this.caseIndex = i;
    }

    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                return Braze.Companion.o();
            case 1:
                return BrazeNotificationUtils.e0();
            case 2:
                return PermissionUtils.k();
            default:
                return DefaultInAppMessageViewWrapper.f();
        }
    }
}
