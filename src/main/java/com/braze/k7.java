/*
 * Defers one of four single-argument static calls. The selector chosen at construction picks the
 * call, and the stored object is cast to that call's parameter type, throwing ClassCastException
 * on a mismatch.
 */
package com.braze;

import android.content.Intent;

import com.braze.push.BrazePushReceiver;
import com.evtetec.dmp.media3.ExoPlaybackService;
import com.evtetec.dmp.session.MediaXPlaybackSession;

import kotlin.jvm.functions.Function0;

public final class k7 implements Function0 {
    public final int a;
    public final Object b;

    public k7(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override
    public final Object invoke() {
        int i = this.a;
        Object obj = this.b;
        if (i == 0) {
            return BrazeUser.R((String) obj);
        }
        if (i == 1) {
            return BrazePushReceiver.Companion.u((Intent) obj);
        }
        // Catches every selector but 0, 1 and 2, so 3 expects a MediaXPlaybackSession.
        if (i != 2) {
            return MediaXPlaybackSession.getAuthorizationType((MediaXPlaybackSession) obj);
        }
        return ExoPlaybackService.getMediaDataSourceFactory((ExoPlaybackService) obj);
    }
}
