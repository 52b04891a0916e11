/*
 * Dispatches on an index given at construction to one of five no-argument static calls, on user,
 * manager, notification, web-content and in-app listener code.
 */
package com.braze;

import com.braze.managers.i;
import com.braze.push.BrazeNotificationUtils;
import com.braze.support.WebContentUtils;
import com.braze.ui.inappmessage.listeners.DefaultInAppMessageViewLifecycleListener;

import kotlin.jvm.functions.Function0;

public final class x5 implements Function0 {
    public final int a;
    public x5(int index) {
        a = index;
    }
    @Override
    public final Object invoke() {
        // Index 4 and every value outside 0 to 3, negatives included, fall through to
        // DefaultInAppMessageViewLifecycleListener.a.
        switch (a) {
            case 0:
                return BrazeUser.F();
            case 1:
                return i.b();
            case 2:
                return BrazeNotificationUtils.l();
            case 3:
                return WebContentUtils.d();
            default:
                return DefaultInAppMessageViewLifecycleListener.a();
        }
    }
}
