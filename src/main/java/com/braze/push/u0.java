/*
 * Function0 holding a string and a selector. Selector 0 passes the string to
 * BrazeNotificationUtils, and any other value passes it to BackgroundInAppMessagePreparer,
 * returning that call's result.
 */
package com.braze.push;

import com.braze.ui.inappmessage.utils.BackgroundInAppMessagePreparer;

import kotlin.jvm.functions.Function0;

public final class u0 implements Function0 {
    public final String b;
    public final int a;

    public u0(String str, int i) {
        this.a = i;
        this.b = str;
    }

    @Override
    public final Object invoke() {
        switch (this.a) {
            case 0:
                return BrazeNotificationUtils.W(this.b);
            default:
                return BackgroundInAppMessagePreparer.d(this.b);
        }
    }
}
