package com.fentatia.player.delegates;

import android.net.Uri;

import com.fentatia.player.delegates.seekbar.RampSeekAndSkipDelegate;

import io.reactivex.functions.Consumer;

/**
 * Consumer that passes each value and a bound target to a handler selected by {@code kind}.
 */
public final class SwitchableUriConsumer implements Consumer {

    public final Object target;
    /**
     * Zero expects a PercentageCompletionDelegate target and Uri input; every other value uses the
     * seek-delegate path.
     */
    public final int kind;

    public SwitchableUriConsumer(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object input) {
        if (kind == 0) {
            // A non-Uri input fails the cast here, before the delegate runs.
            PercentageCompletionDelegate.handleNewMedia((PercentageCompletionDelegate) target, (Uri) input);
        } else {
            // The else branch takes any non-zero kind, and the input stays uncast.
            RampSeekAndSkipDelegate.dispatchPlayPauseRequest((androidx.compose.animation.core.c2) target, input);
        }
    }
}
