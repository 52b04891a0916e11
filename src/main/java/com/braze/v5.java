/*
 * Returns the result of one of three no-argument calls chosen by caseIndex: 0 runs
 * BrazeActivityLifecycleCallbackListener.i(), 1 runs DefaultInAppMessageModalViewFactory.a(), and
 * any other value runs SgaiPlaybackSession.skipAssetSessionLogMessage(). The index is fixed for
 * each instance.
 */
package com.braze;

import com.braze.ui.inappmessage.factories.DefaultInAppMessageModalViewFactory;
import com.evtetec.dmp.media3.ads.mel.SgaiPlaybackSession;

import kotlin.jvm.functions.Function0;

public final class v5 implements Function0 {
    public final int caseIndex;

    public v5(int i) {
        this.caseIndex = i;
    }

    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                return BrazeActivityLifecycleCallbackListener.i();
            case 1:
                return DefaultInAppMessageModalViewFactory.a();
            default:
                return SgaiPlaybackSession.skipAssetSessionLogMessage();
        }
    }
}
