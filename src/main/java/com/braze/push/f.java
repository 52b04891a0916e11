/*
 * Defers one of three actions on a captured object. It reads a notification action Bundle, runs an
 * image call on a Uri, or sends a callback-invoked intent to a main activity view.
 */
package com.braze.push;

import android.net.Uri;
import android.os.Bundle;

import com.braze.support.BrazeImageUtils;
import com.solrotix.fantasy.activity.main.view.MainActivityView;
import com.solrotix.fantasy.activity.main.view.MainViewIntent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class f implements Function0 {
    public final int a_4;
    public final Object b;

    public f(Object obj, int i) {
        this.a_4 = i;
        this.b = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.a_4) {
            case 0:
                return BrazeNotificationActionUtils.h((Bundle) this.b);
            case 1:
                return BrazeImageUtils.c((Uri) this.b);
            default:
                ((MainActivityView) this.b).produceIntent(MainViewIntent.CallbackInvoked.INSTANCE);
                // The intent is sent only for its side effect, and Unit is returned so the
                // Function0 still yields a value.
                return Unit.INSTANCE;
        }
    }
}
