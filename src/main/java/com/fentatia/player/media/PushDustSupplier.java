/*
 * Kotlin Function0 with a fixed id that selects one of four static calls; invoke performs that
 * call each time and returns what it gives.
 */
package com.fentatia.player.media;

import com.braze.push.BrazePushReceiver;

import kotlin.jvm.functions.Function0;

/**
 * Returns the result of the static call selected by {@code id}.
 */
public final class PushDustSupplier implements Function0 {
    public final int id;

    public PushDustSupplier(int i) {
        id = i;
    }

    @Override
    public final Object invoke() {
        // Ids 0 to 2 match cases; 3 and every other value reach the BrazePushReceiver.Companion
        // call.
        switch (id) {
            case 0:
                return KeyForwardingPlayer.pushDustValue();
            case 1:
                return com.braze.communication.dust.g.d();
            case 2:
                return com.braze.managers.m.x();
            default:
                return BrazePushReceiver.Companion.x();
        }
    }
}
