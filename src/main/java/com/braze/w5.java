/*
 * Picks one of three calls by caseIndex when invoked: index 1 returns BrazeNotificationUtils.L(),
 * and any index other than 0 and 1 returns DefaultInAppMessageSlideupViewFactory.a().
 */
package com.braze;

import com.braze.push.BrazeNotificationUtils;
import com.braze.ui.inappmessage.factories.DefaultInAppMessageSlideupViewFactory;

import kotlin.jvm.functions.Function0;

public final class w5 implements Function0 {
    public final int caseIndex;

    public w5(int i) {
        this.caseIndex = i;
    }

    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                return ((BrazeActivityLifecycleCallbackListener.Companion) null).a();
            case 1:
                return BrazeNotificationUtils.L();
            default:
                return DefaultInAppMessageSlideupViewFactory.a();
        }
    }
}
