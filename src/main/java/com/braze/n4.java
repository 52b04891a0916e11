/*
 * Returns the result of one of four argument-free static calls, picked by the selector given to
 * the constructor.
 */
package com.braze;

import com.braze.push.BrazeNotificationStyleFactory;
import com.braze.support.PermissionUtils;
import com.braze.ui.inappmessage.BrazeInAppMessageManager;

import kotlin.jvm.functions.Function0;

public final class n4 implements Function0 {
    public final int a;

    public n4(int i) {
        this.a = i;
    }

    @Override
    public final Object invoke() {
        int i = this.a;
        if (i == 0) {
            return Braze.B();
        }
        if (i == 1) {
            return BrazeNotificationStyleFactory.Companion.g();
        }
        // Selector 3 and every other unlisted value end here; 2 alone falls through to
        // PermissionUtils.
        if (i != 2) {
            return BrazeInAppMessageManager.Z();
        }
        return PermissionUtils.i();
    }
}
