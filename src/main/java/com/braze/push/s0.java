/*
 * Function0 whose constructor int selects one of three static calls: 0 reaches
 * BrazeNotificationUtils and 1 BackgroundInAppMessagePreparer. Any other value returns
 * CapabilityProvider's playback-started message, and the result is passed back unchanged.
 */
package com.braze.push;

import com.braze.ui.inappmessage.utils.BackgroundInAppMessagePreparer;
import com.evtetec.dmp.media3.sdk.CapabilityProvider;

import kotlin.jvm.functions.Function0;

public final class s0 implements Function0 {
    public final int a;

    public s0(int i) {
        this.a = i;
    }

    @Override
    public final Object invoke() {
        switch (this.a) {
            case 0:
                return BrazeNotificationUtils.m0();
            case 1:
                return BackgroundInAppMessagePreparer.k();
            default:
                return CapabilityProvider.playbackStartedMessage();
        }
    }
}
