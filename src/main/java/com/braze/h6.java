/*
 * Runs on invoke one of four no-argument static calls, selected by the branch number stored at
 * construction, and returns what it yields.
 */
package com.braze;

import com.braze.managers.i;
import com.braze.push.BrazeNotificationUtils;
import com.braze.ui.inappmessage.listeners.DefaultInAppMessageViewLifecycleListener;

import kotlin.jvm.functions.Function0;

/** Shared callback; {@code a} picks the call to make. */
public final class h6 implements Function0 {
    public final int a;

    public h6(int i1) {
        this.a = i1;
    }

    @Override
    public final Object invoke() {
        switch (this.a) {
            case 0:
                return BrazeUser.x();
            case 1:
                return i.a();
            case 2:
                return BrazeNotificationUtils.f();
            // Any value other than 0, 1 or 2 falls to this branch.
            default:
                return DefaultInAppMessageViewLifecycleListener.k();
        }
    }
}
