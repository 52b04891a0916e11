/*
 * Defers one of three single-argument calls, casting the stored object to an Activity, a
 * managers.h or a PlayState as the selector requires.
 */
package com.braze;

import android.app.Activity;

import com.evtetec.dmp.media3.ads.mel.SgaiPlaybackSession;
import com.evtetec.dmp.sgai.amp.data.PlayState;

import kotlin.jvm.functions.Function0;

public final class o5 implements Function0 {
    public final int a;
    public final Object b;

    public o5(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override
    public final Object invoke() {
        int i = this.a;
        Object obj = this.b;
        if (i == 0) {
            return BrazeActivityLifecycleCallbackListener.a((Activity) obj);
        }
        if (i == 1) {
            return com.braze.managers.h.a((com.braze.managers.h) obj);
        }
        // Selector 2 and any other value but 0 and 1 pass the object as a PlayState.
        return SgaiPlaybackSession.playStateLogMessage((PlayState) obj);
    }
}
