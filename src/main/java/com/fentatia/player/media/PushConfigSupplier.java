/*
 * Kotlin Function0 that dispatches on the id given at construction among three static calls,
 * returning the chosen call's result fresh on every invoke.
 */
package com.fentatia.player.media;

import com.braze.push.BrazePushReceiver;

import kotlin.jvm.functions.Function0;

/**
 * Returns the result of the static call selected by {@code id}.
 */
public final class PushConfigSupplier implements Function0 {
    public final int id;

    public PushConfigSupplier(int i) {
        id = i;
    }

    @Override
    public final Object invoke() {
        // Ids outside 0 and 1, for example 2 or -3, use the default.
        switch (id) {
            case 0:
                return KeyForwardingPlayer.pushConfigValue();
            case 1:
                return BrazePushReceiver.Companion.o();
            default:
                return com.braze.triggers.config.c.b();
        }
    }
}
