/*
 * Holds a string and a selector. Invoke passes the string to the notification-action call for
 * selector 0 and to the logger's e for any other selector.
 */
package com.braze.push;

import com.braze.support.BrazeLogger;

import kotlin.jvm.functions.Function0;

public final class k implements Function0 {
    public final int a;
    public final String b;

    public k(String str, int i) {
        this.a = i;
        this.b = str;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.a) {
            case 0:
                return BrazeNotificationActionUtils.j(this.b);
            default:
                return BrazeLogger.e(this.b);
        }
    }
}
