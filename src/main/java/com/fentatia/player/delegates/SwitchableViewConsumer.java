package com.fentatia.player.delegates;

import com.evtetec.mvi.DefaultMviView;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

/**
 * Consumer that passes each value and a bound Function1 to a handler selected by {@code kind}.
 */
public final class SwitchableViewConsumer implements Consumer {

    public final Function1 handler;
    /**
     * Zero sends playback changes to the controls timer; every other value sends input to the MVI
     * view.
     */
    public final int kind;

    public SwitchableViewConsumer(Function1 handler, int kind) {
        this.kind = kind;
        this.handler = handler;
    }

    @Override
    public final void accept(Object input) {
        if (kind == 0) {
            // Neither branch casts, so any Function1 fits either route.
            ControlsTimerDelegate.dispatchPlaybackChanged(input, handler);
        } else {
            // Every non-zero kind reaches this branch.
            DefaultMviView.invokeConsumer(input, handler);
        }
    }
}
