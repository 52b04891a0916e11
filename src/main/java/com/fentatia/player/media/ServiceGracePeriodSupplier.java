/*
 * Kotlin Function0 whose constructor-set id picks one of four static calls on KeyForwardingPlayer,
 * a Braze class, ExoPlaybackService and GracePeriodHandler; each invoke returns the picked call's
 * result.
 */
package com.fentatia.player.media;

import com.evtetec.dmp.media3.ExoPlaybackService;
import com.evtetec.dmp.sgai.GracePeriodHandler;

import kotlin.jvm.functions.Function0;

/**
 * Returns the result of the static call selected by {@code id}.
 */
public final class ServiceGracePeriodSupplier implements Function0 {
    public final int id;

    public ServiceGracePeriodSupplier(int i) {
        id = i;
    }

    @Override
    public final Object invoke() {
        // Ids 0 to 2 have cases; any other, such as 3 or -1, goes to GracePeriodHandler.
        switch (id) {
            case 0:
                return KeyForwardingPlayer.serviceGracePeriodValue();
            case 1:
                return com.braze.managers.m.q();
            case 2:
                return ExoPlaybackService.serviceGracePeriodValue();
            default:
                return GracePeriodHandler.serviceGracePeriodValue();
        }
    }
}
