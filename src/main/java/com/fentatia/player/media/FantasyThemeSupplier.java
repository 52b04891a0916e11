/*
 * Kotlin Function0 whose invoke uses the constructor's id to pick among three static calls and a
 * constructor, returning whichever result the id selects.
 */
package com.fentatia.player.media;

import com.solrotix.fantasy.theme.Dimens;

import kotlin.jvm.functions.Function0;

/**
 * Returns the result of the call selected by {@code id}.
 */
public final class FantasyThemeSupplier implements Function0 {
    public final int id;

    public FantasyThemeSupplier(int i) {
        id = i;
    }

    @Override
    public final Object invoke() {
        switch (id) {
            case 0:
                return KeyForwardingPlayer.fantasyThemeValue();
            case 1:
                return com.braze.communication.e.b();
            case 2:
                return com.braze.requests.b.j();
            default:
                // The fallback for any id outside 0 to 2 builds a new Dimens on each invoke, so
                // two calls give two distinct objects.
                return new Dimens();
        }
    }
}
