/*
 * Maps a selector to one of five no-argument static calls across the SDK and app modules, or to a
 * fixed null or Unit result.
 */
package com.braze;

import com.braze.push.BrazeNotificationUtils;
import com.braze.support.ReflectionUtils;
import com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper;
import com.evtetec.dmp.media3.ads.mel.SgaiInterstitialSession;
import com.solrotix.disney.media.player.analytics.providers.AppDataPublisher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class x4 implements Function0 {
    public final int a;
    public x4(int i) {
        a = i;
    }
    /**
     * This constructor ignores its publisher argument and does not store it. It only pins the
     * selector to 5, so invoke returns null.
     */
    public x4(AppDataPublisher appDataPublisher) {
        a = 5;
    }
    @Override
    public final Object invoke() {
        // Selectors 0 to 4 each make one static call, and 5 returns null. Values of 6 and up, and
        // negatives, all return Unit.INSTANCE.
        switch (a) {
            case 0:
                return Braze.Companion.j();
            case 1:
                return BrazeNotificationUtils.F();
            case 2:
                return ReflectionUtils.d();
            case 3:
                return DefaultInAppMessageViewWrapper.a();
            case 4:
                return SgaiInterstitialSession.resetMessage();
            case 5:
                return null;
            default:
                return Unit.INSTANCE;
        }
    }
}
