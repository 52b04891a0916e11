/*
 * Parameterless Function0 choosing among four calls: a notification-action call, an in-app manager
 * call, an empty error-view action, and a live break start error message for any selector above 2
 * or below 0.
 */
package com.braze.push;

import com.braze.ui.inappmessage.BrazeInAppMessageManager;
import com.evtetec.brand.errorview.view.ComposableSingletons$ErrorViewKt;
import com.evtetec.dmp.media3.ads.SgaiInsertionManager;

import kotlin.jvm.functions.Function0;

public final class h implements Function0 {
    public final int a;

    public h(int i) {
        this.a = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.a) {
            case 0:
                return BrazeNotificationActionUtils.f();
            case 1:
                return BrazeInAppMessageManager.j();
            case 2:
                return ComposableSingletons$ErrorViewKt.invokeEmptyAction();
            default:
                return SgaiInsertionManager.liveBreakStartErrorMessage();
        }
    }
}
