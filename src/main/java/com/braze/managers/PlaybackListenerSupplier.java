/*
 * A zero-argument Kotlin function returning one of two static call results, chosen by kind.
 */
package com.braze.managers;

import com.evtetec.dmp.sgai.PlaybackSessionListener;

import kotlin.jvm.functions.Function0;

public final class PlaybackListenerSupplier implements Function0 {
    public final int kind;

    public PlaybackListenerSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return s0.b();
            // Every kind except 0 runs this call.
            default:
                return PlaybackSessionListener.describeSessionEvent();
        }
    }
}
