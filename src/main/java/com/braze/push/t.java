/*
 * Function0 choosing among three static calls by the constructor int: 0 uses the notification
 * style factory companion and 1 uses BrazeInAppMessageManager. Any other value returns
 * AdStoppedCode's unhandled-type message directly.
 */
package com.braze.push;

import com.braze.ui.inappmessage.BrazeInAppMessageManager;
import com.evtetec.dxc.simid.AdStoppedCode;

import kotlin.jvm.functions.Function0;

public final class t implements Function0 {
    public final int a;

    public t(int i) {
        this.a = i;
    }

    @Override
    public final Object invoke() {
        switch (this.a) {
            case 0:
                return ((BrazeNotificationStyleFactory.Companion) null).o();
            case 1:
                return BrazeInAppMessageManager.L();
            default:
                return AdStoppedCode.unhandledTypeMessage();
        }
    }
}
