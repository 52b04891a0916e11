/*
 * Returns, on each invoke(), the result of one of four no-argument calls chosen by caseIndex 0 to
 * 3, or, for any other index, the current value of kotlinx.serialization.json.v.b_3.
 */
package com.braze;

import com.braze.support.BrazeImageUtils;
import com.braze.ui.inappmessage.BrazeInAppMessageManager;

import kotlin.jvm.functions.Function0;

public final class w2 implements Function0 {
    public final int caseIndex;

    public w2(int i) {
        this.caseIndex = i;
    }

    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                return Braze.c0();
            case 1:
                return com.braze.models.response.m.g();
            case 2:
                return BrazeImageUtils.w();
            case 3:
                return BrazeInAppMessageManager.u();
            default:
                return kotlinx.serialization.json.v.b_3;
        }
    }
}
