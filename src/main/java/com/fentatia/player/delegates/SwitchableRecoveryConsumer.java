package com.fentatia.player.delegates;

import com.fentatia.player.exo.delegates.recovery.DrmPlaybackErrorRecoveryDelegate;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

/**
 * Consumer that passes each value and a bound Function1 to a handler selected by {@code kind}.
 */
public final class SwitchableRecoveryConsumer implements Consumer {

    public final Function1 handler;
    /**
     * Zero routes to the trick-play time handler; any other value routes to the DRM recovery
     * consumer.
     */
    public final int kind;

    public SwitchableRecoveryConsumer(Function1 handler, int kind) {
        this.kind = kind;
        this.handler = handler;
    }

    @Override
    public final void accept(Object input) {
        if (kind == 0) {
            // Both handlers take the input first and the bound Function1 second, and neither
            // branch casts anything.
            RemainingTimeTextViewDelegate.acceptTrickPlayTimeEvent(input, handler);
        } else {
            // Every non-zero kind ends up here, so a stray value reaches DRM recovery.
            DrmPlaybackErrorRecoveryDelegate.consumeItem(input, handler);
        }
    }
}
