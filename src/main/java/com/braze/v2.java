/*
 * Runs one of six no-argument calls by caseIndex when invoked, or, for any index outside 0 to 5,
 * returns the static field kotlinx.serialization.json.z.b. That field is read at invoke() time,
 * not at construction, so the value returned is whatever the field holds at that moment.
 */
package com.braze;

import com.braze.support.BrazeFileUtils;
import com.braze.ui.inappmessage.BrazeInAppMessageManager;
import com.evtetec.courier.ReactiveContextCourier;
import com.evtetec.ui.widgets.scrolling.RecyclerViewOverscrollKt;

import kotlin.jvm.functions.Function0;

public final class v2 implements Function0 {
    public final int caseIndex;

    public v2(int i) {
        this.caseIndex = i;
    }

    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                return Braze.y0();
            case 1:
                return com.braze.models.response.m.a();
            case 2:
                return BrazeFileUtils.e();
            case 3:
                return BrazeInAppMessageManager.w();
            case 4:
                return ReactiveContextCourier.defaultUnit();
            case 5:
                return RecyclerViewOverscrollKt.noOpHorizontalScrollEnd();
            default:
                return kotlinx.serialization.json.z.b;
        }
    }
}
