/*
 * Invoke makes one of three no-argument static calls, chosen by the stored branch number, and
 * returns its result.
 */
package com.braze;

import com.braze.push.BrazeNotificationUtils;
import com.braze.ui.inappmessage.listeners.DefaultInAppMessageViewLifecycleListener;

import kotlin.jvm.functions.Function0;

/** Shared callback; {@code a} picks the call to make. */
public final class e6 implements Function0 {
    /**
     * Set once by the constructor, so repeated invokes on one object take the same branch.
     */
    public final int a;

    public e6(int i) {
        this.a = i;
    }

    @Override
    public final Object invoke() {
        switch (this.a) {
            case 0:
                return BrazeUser.a();
            case 1:
                return BrazeNotificationUtils.U();
            default:
                return DefaultInAppMessageViewLifecycleListener.l();
        }
    }
}
