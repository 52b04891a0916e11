/*
 * Wraps two no-argument calls in one Function0. Invoke runs s0.f for selector 0 and the
 * live-seek-blocked message call for every other selector.
 */
package com.braze.managers;

import com.evtetec.dmp.sgai.PlaybackSessionListener;

import kotlin.jvm.functions.Function0;

public final class z4 implements Function0 {
    public final int a;

    public z4(int i) {
        this.a = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.a) {
            case 0:
                return s0.f();
            default:
                return PlaybackSessionListener.seekRequestedLiveBlockedMessage();
        }
    }
}
