/*
 * Function0 holding one untyped object and a selector. Selector 0 casts the object to a
 * notification payload for BrazePushReceiver's companion. Any other value casts it to
 * ExoPlaybackService and passes it to ExoPlaybackService.createSessionProvider.
 */
package com.braze.push;

import com.braze.models.push.BrazeNotificationPayload;
import com.evtetec.dmp.media3.ExoPlaybackService;

import kotlin.jvm.functions.Function0;

public final class z0 implements Function0 {
    public final int a;
    public final Object b;

    public z0(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.a) {
            case 0:
                return BrazePushReceiver.Companion.w((BrazeNotificationPayload) this.b);
            default:
                return ExoPlaybackService.createSessionProvider((ExoPlaybackService) this.b);
        }
    }
}
