/*
 * Defers one of three calls on a captured object: a String for the Firebase messaging companion,
 * an in-app message for the message manager, or an interstitial session whose skip is described.
 */
package com.braze.push;

import com.braze.models.inappmessage.IInAppMessage;
import com.braze.ui.inappmessage.BrazeInAppMessageManager;
import com.evtetec.dmp.media3.ads.SgaiEventHandler;
import com.evtetec.dmp.media3.ads.mel.SgaiInterstitialSession;

import kotlin.jvm.functions.Function0;

public final class c implements Function0 {
    public final int a;
    public final Object b;

    public c(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.a) {
            case 0:
                return BrazeFirebaseMessagingService.Companion.f((String) this.b);
            case 1:
                return BrazeInAppMessageManager.X((IInAppMessage) this.b);
            // Selectors above 1 and negative ones both reach this branch, so the captured object
            // must be an interstitial session for them.
            default:
                return SgaiEventHandler.describeSkippedInterstitial((SgaiInterstitialSession) this.b);
        }
    }
}
