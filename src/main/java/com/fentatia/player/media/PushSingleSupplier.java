package com.fentatia.player.media;

import com.braze.push.BrazePushReceiver;

import kotlin.jvm.functions.Function0;

/**
 * Returns the result of the static call selected by {@code id}.
 */
public final class PushSingleSupplier implements Function0 {
    public final int id;

    public PushSingleSupplier(int i) {
        id = i;
    }

    @Override
    public final Object invoke() {
        // Only id 0 is special; every other id takes the push receiver call.
        switch (id) {
            case 0:
                // Id 0 forwards to the player's own value.
                return KeyForwardingPlayer.pushSingleValue();
            default:
                return BrazePushReceiver.Companion.q();
        }
    }
}
