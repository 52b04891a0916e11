/*
 * Returns, when invoked, the result of one of five static calls chosen by caseIndex, or for any
 * other index a Single built from a fixed path string.
 */
package com.braze;

import com.braze.ui.inappmessage.BrazeInAppMessageManager;
import com.evtetec.bet.accountlink.view.ui.BetAccountLinkScreenKt;
import com.evtetec.ui.widgets.scrolling.RecyclerViewOverscrollKt;

import io.reactivex.Single;

import kotlin.jvm.functions.Function0;

public final class s2 implements Function0 {
    public final int caseIndex;

    public s2(int i) {
        this.caseIndex = i;
    }

    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                return Braze.P();
            case 1:
                return com.braze.models.response.m.b();
            case 2:
                return BrazeInAppMessageManager.M();
            case 3:
                return BetAccountLinkScreenKt.previewLightLinkedPrimaryAction();
            case 4:
                return RecyclerViewOverscrollKt.noOpVerticalScrollStart();
            default:
                // Single.just emits this same string to each subscriber, so the path is constant
                // and never built from caseIndex or any other state.
                return Single.just("apis/v2/fantasy/paywall");
        }
    }
}
