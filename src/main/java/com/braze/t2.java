/*
 * Runs one of seven no-argument calls when invoked: caseIndex 0 to 5 names six of them, and every
 * other value, including negatives, takes RecyclerViewOverscrollKt.noOpVerticalScrollEnd(). The
 * instance keeps no state beyond that index, so one object always picks the same call and can be
 * invoked any number of times.
 */
package com.braze;

import com.braze.support.BrazeFileUtils;
import com.braze.ui.inappmessage.BrazeInAppMessageManager;
import com.evtetec.bet.accountlink.view.ui.BetAccountLinkScreenKt;
import com.evtetec.courier.ReactiveConstantCompositeCourier;
import com.evtetec.ui.widgets.scrolling.RecyclerViewOverscrollKt;

import kotlin.jvm.functions.Function0;

public final class t2 implements Function0 {
    public final int caseIndex;

    public t2(int i) {
        this.caseIndex = i;
    }

    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                return Braze.z();
            case 1:
                return com.braze.models.response.m.c();
            case 2:
                return BrazeFileUtils.a();
            case 3:
                return BrazeInAppMessageManager.R();
            case 4:
                return BetAccountLinkScreenKt.previewLightLinkedSecondaryAction();
            case 5:
                return ReactiveConstantCompositeCourier.unitValue();
            default:
                return RecyclerViewOverscrollKt.noOpVerticalScrollEnd();
        }
    }
}
