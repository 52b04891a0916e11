/*
 * Bundles four unrelated no-argument calls into one Function0. The selector fixed at construction
 * picks which static call each invoke runs, and that call's result is returned unchanged.
 */
package com.braze.managers;

import com.braze.push.BrazeNotificationUtils;
import com.braze.ui.inappmessage.utils.BackgroundInAppMessagePreparer;
import com.evtetec.dmp.internal.pcs.FetchPcs;

import kotlin.jvm.functions.Function0;

public final class z3 implements Function0 {
    public final int a;

    public z3(int i) {
        this.a = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.a) {
            case 0:
                return m.s();
            case 1:
                return BrazeNotificationUtils.d0();
            case 2:
                return BackgroundInAppMessagePreparer.h();
            // Any selector other than 0, 1 or 2, negative values included, lands here and creates
            // an OkHttp client.
            default:
                return FetchPcs.createOkHttpClient();
        }
    }
}
