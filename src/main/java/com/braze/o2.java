/*
 * Returns the result of one of four argument-free static calls, selected by the int set at
 * construction.
 */
package com.braze;

import com.braze.ui.feed.BrazeImageSwitcher;
import com.evtetec.bet.accountlink.view.ui.BetAccountLinkComposablesKt;

import kotlin.jvm.functions.Function0;

public final class o2 implements Function0 {
    public final int a;

    public o2(int i) {
        this.a = i;
    }

    @Override
    public final Object invoke() {
        int i = this.a;
        if (i == 0) {
            return Braze.M0();
        }
        if (i == 1) {
            return com.braze.models.response.m.d();
        }
        // Selector 3 and any other unlisted value reach this call; only 2 reaches the image
        // switcher.
        if (i != 2) {
            return BetAccountLinkComposablesKt.previewLightLinkedClick();
        }
        return BrazeImageSwitcher.a();
    }
}
