package com.braze.push;

import com.braze.support.DateTimeUtils;
import com.braze.ui.inappmessage.BrazeInAppMessageManager;

import kotlin.jvm.functions.Function0;

public final class r implements Function0 {
    public final int a;

    public r(int i) {
        this.a = i;
    }

    @Override
    public final Object invoke() {
        switch (this.a) {
            case 0:
                return ((BrazeNotificationStyleFactory.Companion) null).h();
            case 1:
                return DateTimeUtils.c();
            default:
                return BrazeInAppMessageManager.Q();
        }
    }
}
