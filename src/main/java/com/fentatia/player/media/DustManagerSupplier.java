/*
 * Kotlin Function0 holding a fixed id; invoke switches on it to pick one of four static calls and
 * returns that call's result, repeating the call on every invoke.
 */
package com.fentatia.player.media;

import kotlin.jvm.functions.Function0;

/**
 * Returns the result of the static call selected by {@code id}.
 */
public final class DustManagerSupplier implements Function0 {
    public final int id;

    public DustManagerSupplier(int i) {
        id = i;
    }

    @Override
    public final Object invoke() {
        // Ids beyond 0 to 2, negative ones included, fall to the default branch.
        switch (id) {
            case 0:
                return KeyForwardingPlayer.dustManagerValue();
            case 1:
                return com.braze.communication.dust.h.a();
            case 2:
                return com.braze.managers.o.a();
            default:
                return com.braze.triggers.managers.f.l();
        }
    }
}
