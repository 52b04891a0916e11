package com.fentatia.player.media;

import kotlin.jvm.functions.Function0;

/**
 * Returns the result of a static call on {@link KeyForwardingPlayer}.
 */
public final class PlayerGetterSupplier implements Function0 {
    @Override
    public final Object invoke() {
        // Takes no id and always returns this one value.
        return KeyForwardingPlayer.playerGetterValue();
    }
}
