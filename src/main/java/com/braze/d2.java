/*
 * Returns, on each invoke, the result of one of three no-argument static calls, chosen by the
 * branch number fixed at construction.
 */
package com.braze;

import com.evtetec.bet.accountlink.view.ui.BetAccountLinkComposablesKt;

import kotlin.jvm.functions.Function0;

/** Shared callback; {@code a} picks the call to make. */
public final class d2 implements Function0 {
    public final int a;

    public d2(int i) {
        this.a = i;
    }

    @Override
    public final Object invoke() {
        switch (this.a) {
            case 0:
                return Braze.Y0();
            case 1:
                return com.braze.storage.v.b();
            // Any number other than 0 or 1, negatives included, lands here.
            default:
                return BetAccountLinkComposablesKt.previewDarkUnlinkedClick();
        }
    }
}
