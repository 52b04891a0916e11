/*
 * Chooses among four argument-free static calls by the selector fixed at construction and returns
 * the chosen call's result.
 */
package com.braze;

import com.braze.push.BrazeNotificationUtils;
import com.braze.support.ValidationUtils;
import com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper;

import kotlin.jvm.functions.Function0;

public final class l5 implements Function0 {
    public final int a;

    public l5(int i) {
        this.a = i;
    }

    @Override
    public final Object invoke() {
        int i = this.a;
        if (i == 0) {
            return Braze.Companion.k();
        }
        if (i == 1) {
            return BrazeNotificationUtils.i();
        }
        // Selector 3 and any other unlisted value take this branch; only 2 falls through to
        // ValidationUtils.l().
        if (i != 2) {
            return DefaultInAppMessageViewWrapper.Companion.a();
        }
        return ValidationUtils.l();
    }
}
