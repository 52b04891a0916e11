/*
 * Function0 that picks by its constructor int: 0 returns the static r.m() result, and any other
 * value returns ExoAdPlaybackState's reset message.
 */
package com.braze.requests;

import com.evtetec.dmp.media3.ads.ExoAdPlaybackState;

import kotlin.jvm.functions.Function0;

public final class l0 implements Function0 {
    public final int a;

    public l0(int i) {
        this.a = i;
    }

    @Override
    public final Object invoke() {
        switch (this.a) {
            case 0:
                return r.m();
            default:
                return ExoAdPlaybackState.resetMessage();
        }
    }
}
