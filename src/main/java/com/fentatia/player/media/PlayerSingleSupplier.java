package com.fentatia.player.media;

import kotlin.jvm.functions.Function0;

/**
 * Returns the result of the static call selected by {@code id}.
 */
public final class PlayerSingleSupplier implements Function0 {
    public final int id;

    public PlayerSingleSupplier(int i) {
        id = i;
    }

    @Override
    public final Object invoke() {
        // Only id 0 is special; every other id takes the default call.
        switch (id) {
            case 0:
                // Id 0 forwards to the player's own value.
                return KeyForwardingPlayer.playerSingleValue();
            default:
                return com.braze.managers.m.l();
        }
    }
}
