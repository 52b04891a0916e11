/*
 * Holds a target and a kind; invoke casts the target for the chosen branch and returns one static
 * call's result.
 */
package com.braze.managers;

import com.evtetec.dmp.media3.ExoPlaybackService;

import kotlin.jvm.functions.Function0;

public final class PlaybackServiceFunction implements Function0 {
    public final int kind;
    public final Object target;

    public PlaybackServiceFunction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Kind 0 needs a com.braze.models.i target; other kinds need an
                // ExoPlaybackService.
                return m.c((com.braze.models.i) this.target);
            default:
                return ExoPlaybackService.getPreloadLooper((ExoPlaybackService) this.target);
        }
    }
}
