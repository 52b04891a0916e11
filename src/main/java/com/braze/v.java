/*
 * Function0 without captured state that, by classId, returns g.d(), BrazeDeeplinkHandler.a() or
 * SGAIPlugin.describeRelease(), calling it again on each invoke().
 */
package com.braze;

import com.braze.ui.BrazeDeeplinkHandler;
import com.evtetec.dmp.sgai.SGAIPlugin;

import kotlin.jvm.functions.Function0;

public final class v implements Function0 {
    // Selects which of the merged lambda bodies invoke() runs.
    public final int classId;

    /**
     * Only 0 and 1 have their own branches; every other value reaches
     * SGAIPlugin.describeRelease().
     */
    public v(int i) {
        this.classId = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                return g.d();
            case 1:
                return BrazeDeeplinkHandler.a();
            default:
                return SGAIPlugin.describeRelease();
        }
    }
}
