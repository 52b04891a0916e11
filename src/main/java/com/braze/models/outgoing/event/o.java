/*
 * Parameterless Function0 whose selector picks a.c for 0 and the content-card utility call for
 * every other value, returning either result unchanged.
 */
package com.braze.models.outgoing.event;

import com.braze.ui.contentcards.BrazeContentCardUtils;

import kotlin.jvm.functions.Function0;

public final class o implements Function0 {
    public final int a_4;

    public o(int i) {
        this.a_4 = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.a_4) {
            case 0:
                return a.c();
            default:
                return BrazeContentCardUtils.a();
        }
    }
}
