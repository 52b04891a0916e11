/*
 * Function0 that forwards to one of four static calls by the constructor int: 0 calls
 * BrazeNotificationUtils, 1 calls com.braze.support.n, and 2 calls BackgroundInAppMessagePreparer.
 * Any other value returns the max-age regex from PlaylistHttpCacheKt.
 */
package com.braze.push;

import com.braze.ui.inappmessage.utils.BackgroundInAppMessagePreparer;
import com.evtetec.dmp.media3.sdk.PlaylistHttpCacheKt;

import kotlin.jvm.functions.Function0;

public final class t0 implements Function0 {
    public final int a;

    public t0(int i) {
        this.a = i;
    }

    @Override
    public final Object invoke() {
        switch (this.a) {
            case 0:
                return BrazeNotificationUtils.p();
            case 1:
                return com.braze.support.n.a();
            case 2:
                return BackgroundInAppMessagePreparer.q();
            default:
                return PlaylistHttpCacheKt.getMaxAgeRegex();
        }
    }
}
