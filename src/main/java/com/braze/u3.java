/*
 * Returns Braze.E() for caseIndex 0 and BrazeInAppMessageManager.v() for any other index, calling
 * the method again on each invoke().
 */
package com.braze;

import com.braze.ui.inappmessage.BrazeInAppMessageManager;

import kotlin.jvm.functions.Function0;

public final class u3 implements Function0 {
    public final int caseIndex;

    public u3(int i) {
        this.caseIndex = i;
    }

    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                return Braze.E();
            default:
                return BrazeInAppMessageManager.v();
        }
    }
}
