/*
 * Zero-argument Kotlin Function0 whose constructor fixes an id; each invoke switches on that id
 * and returns the selected call's result afresh, with nothing cached.
 */
package com.fentatia.player.media;

import kotlin.jvm.functions.Function0;

/**
 * Returns the result of the static call selected by {@code id}.
 */
public final class BrazeRequestSupplier implements Function0 {
    public final int id;

    public BrazeRequestSupplier(int i) {
        id = i;
    }

    @Override
    public final Object invoke() {
        // Ids 0 to 2 get their own cases; any other value, for example 3 or -1, goes to the
        // default.
        switch (id) {
            case 0:
                return KeyForwardingPlayer.brazeRequestValue();
            case 1:
                return com.braze.managers.n.c();
            case 2:
                return com.braze.requests.a.l();
            default:
                return com.braze.triggers.managers.c.a();
        }
    }
}
