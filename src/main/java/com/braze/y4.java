/*
 * Returns Braze.Companion.v, BrazeNotificationUtils.Z or ReflectionUtils.g for selectors 0 to 2,
 * and DefaultInAppMessageViewWrapper.i for 3 and any other value. It captures no state beyond the
 * selector.
 */
package com.braze;

import com.braze.push.BrazeNotificationUtils;
import com.braze.support.ReflectionUtils;
import com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper;

import kotlin.jvm.functions.Function0;

public final class y4 implements Function0 {
    public final int a;
    public y4(int i) {
        a = i;
    }
    @Override
    public final Object invoke() {
        switch (a) {
            case 0:
                return Braze.Companion.v();
            case 1:
                return BrazeNotificationUtils.Z();
            case 2:
                return ReflectionUtils.g();
            default:
                return DefaultInAppMessageViewWrapper.i();
        }
    }
}
