/*
 * Function0 that runs one of three static calls chosen by the constructor int. Selector 0 goes
 * through the notification style factory companion and 1 through BrazeInAppMessageManager. Any
 * other value returns the thumbnail set's invalid-URL message.
 */
package com.braze.push;

import com.braze.ui.inappmessage.BrazeInAppMessageManager;
import com.evtetec.dmp.trickplay.sdk.BifThumbnailSetExtKt;

import kotlin.jvm.functions.Function0;

public final class s implements Function0 {
    public final int a;

    public s(int i) {
        this.a = i;
    }

    @Override
    public final Object invoke() {
        switch (this.a) {
            case 0:
                return ((BrazeNotificationStyleFactory.Companion) null).q();
            case 1:
                return BrazeInAppMessageManager.t();
            default:
                return BifThumbnailSetExtKt.invalidUrlMessage();
        }
    }
}
