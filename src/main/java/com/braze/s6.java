/*
 * Maps caseIndex to one of six no-argument calls, indexes 0 to 4 explicitly and everything else to
 * DimensKt.defaultDimens(), and returns that call's result each time invoke() runs, so nothing is
 * cached between calls.
 */
package com.braze;

import com.braze.push.BrazeNotificationUtils;
import com.braze.ui.inappmessage.listeners.DefaultInAppMessageWebViewClientListener;
import com.evtetec.espnbetsheet.view.ui.theme.DimensKt;

import kotlin.jvm.functions.Function0;

public final class s6 implements Function0 {
    public final int caseIndex;

    public s6(int i) {
        this.caseIndex = i;
    }

    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                return BrazeUser.g();
            case 1:
                return com.braze.managers.k.b();
            case 2:
                return BrazeNotificationUtils.o();
            case 3:
                return com.braze.support.k.b();
            case 4:
                return DefaultInAppMessageWebViewClientListener.a();
            default:
                return DimensKt.defaultDimens();
        }
    }
}
