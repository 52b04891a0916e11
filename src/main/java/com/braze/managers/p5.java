/*
 * Returns the result of one of two no-argument static calls, chosen by the index set at
 * construction; any non-zero index picks the second.
 */
package com.braze.managers;

import com.braze.ui.BrazeWebViewClient;

import kotlin.jvm.functions.Function0;

public final class p5 implements Function0 {
    public final int a;

    public p5(int index) {
        this.a = index;
    }

    @Override
    public final Object invoke() {
        switch (this.a) {
            case 0:
                return y.d();
            default:
                return BrazeWebViewClient.a();
        }
    }
}
