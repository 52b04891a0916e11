/*
 * Function0 carrying one untyped value and a selector. Selector 0 casts the value to a String for
 * b.a. Any other selector casts it to InterstitialSession and returns InterstitialManager's
 * resolve-result message for it.
 */
package com.braze.requests;

import com.evtetec.dmp.sgai.InterstitialManager;
import com.evtetec.dmp.sgai.amp.InterstitialSession;

import kotlin.jvm.functions.Function0;

public final class k implements Function0 {
    public final int a;
    public final Object b_3;

    public k(Object obj, int i) {
        this.a = i;
        this.b_3 = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.a) {
            case 0:
                return b.a((String) this.b_3);
            default:
                return InterstitialManager.resolveResultMessage((InterstitialSession) this.b_3);
        }
    }
}
