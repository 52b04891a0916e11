/*
 * Bundles four no-argument static calls under one Function0; the branch number given to the
 * constructor picks the call that invoke runs, and its return value is returned directly.
 */
package com.braze;

import com.braze.push.BrazeNotificationUtils;
import com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper;
import com.evtetec.dmp.media3.ads.mel.SgaiInterstitialSession;

import kotlin.jvm.functions.Function0;

/** Shared callback; {@code a} picks the call to make. */
public final class e5 implements Function0 {
    public final int a;

    public e5(int i) {
        this.a = i;
    }

    @Override
    public final Object invoke() {
        switch (this.a) {
            case 0:
                return Braze.Companion.g();
            case 1:
                return BrazeNotificationUtils.Y();
            case 2:
                return DefaultInAppMessageViewWrapper.d();
            // Any selector other than 0, 1 or 2 reaches this call.
            default:
                return SgaiInterstitialSession.qoeNoAssetSessionsMessage();
        }
    }
}
