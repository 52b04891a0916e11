/*
 * Holds one object whose type follows the selector. For 0 it is a Braze passed to Braze.h0;
 * otherwise it is a BetAccountLinkView passed to produceBackPressed.
 */
package com.braze;

import com.evtetec.bet.accountlink.view.BetAccountLinkView;

import kotlin.jvm.functions.Function0;

public final class y1 implements Function0 {
    public final Object b;
    public final int a;
    public y1(Object obj, int i) {
        a = i;
        b = obj;
    }
    @Override
    public final Object invoke() {
        switch (a) {
            case 0:
                return Braze.h0((Braze) b);
            default:
                return BetAccountLinkView.produceBackPressed((BetAccountLinkView) b);
        }
    }
}
