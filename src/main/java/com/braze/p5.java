/*
 * Returns the result of one of five argument-free static calls picked by the selector set at
 * construction.
 */
package com.braze;

import com.braze.push.BrazeNotificationUtils;
import com.braze.ui.inappmessage.InAppMessageManagerBase;
import com.evtetec.dmp.media3.ads.mel.SgaiPlaybackSession;

import kotlin.jvm.functions.Function0;

public final class p5 implements Function0 {
    public final int a;

    public p5(int i) {
        this.a = i;
    }

    @Override
    public final Object invoke() {
        int i = this.a;
        if (i == 0) {
            return BrazeActivityLifecycleCallbackListener.g();
        }
        if (i == 1) {
            return com.braze.managers.h.i();
        }
        if (i == 2) {
            return BrazeNotificationUtils.z();
        }
        // Selector 4 and any other unlisted value end here; only 3 falls through to
        // InAppMessageManagerBase.c().
        if (i != 3) {
            return SgaiPlaybackSession.addPlaybackSessionListenerLogMessage();
        }
        return InAppMessageManagerBase.c();
    }
}
