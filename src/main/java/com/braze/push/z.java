/*
 * Function0 that dispatches on its constructor int to one of three static calls: 0 uses
 * BrazeNotificationUtils, 1 uses PermissionUtils, and any other value uses
 * DefaultInAppMessageViewWrapper, returning that result.
 */
package com.braze.push;

import com.braze.support.PermissionUtils;
import com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper;

import kotlin.jvm.functions.Function0;

public final class z implements Function0 {
    public final int a;

    public z(int i) {
        this.a = i;
    }

    @Override
    public final Object invoke() {
        switch (this.a) {
            case 0:
                return BrazeNotificationUtils.w();
            case 1:
                return PermissionUtils.e();
            default:
                return DefaultInAppMessageViewWrapper.t();
        }
    }
}
