/*
 * Function0 with an untyped value and a selector. Selector 0 casts the value to a String for d.a,
 * and any other selector casts it to ExoPlaybackSession and fetches its DRM OkHttp client.
 */
package com.braze.requests;

import com.evtetec.dmp.media3.ExoPlaybackSession;

import kotlin.jvm.functions.Function0;

public final class d0 implements Function0 {
    public final int a;
    public final Object b;

    public d0(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.a) {
            case 0:
                return d.a((String) this.b);
            default:
                return ExoPlaybackSession.getDrmOkHttpClient((ExoPlaybackSession) this.b);
        }
    }
}
