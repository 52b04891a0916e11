/*
 * Runs one of six no-argument calls when invoked: caseIndex 0 to 4 selects the first five, and any
 * other value selects RecyclerViewOverscrollKt.noOpHorizontalScrollStart(). Because the index is
 * final and set only in the constructor, each instance repeats the same call on every invoke().
 */
package com.braze;

import com.braze.managers.BrazeGeofenceManager;
import com.braze.support.BrazeFileUtils;
import com.braze.ui.inappmessage.BrazeInAppMessageManager;
import com.evtetec.navigation.ActivityArguments;
import com.evtetec.ui.widgets.scrolling.RecyclerViewOverscrollKt;

import kotlin.jvm.functions.Function0;

public final class u2 implements Function0 {
    public final int caseIndex;

    public u2(int i) {
        this.caseIndex = i;
    }

    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                return Braze.C1();
            case 1:
                return BrazeGeofenceManager.C();
            case 2:
                return BrazeFileUtils.c();
            case 3:
                return BrazeInAppMessageManager.g0();
            case 4:
                return ActivityArguments.Identity.defaultOnError();
            default:
                return RecyclerViewOverscrollKt.noOpHorizontalScrollStart();
        }
    }
}
