package com.fentatia.player.delegates;

import com.fentatia.player.exo.delegates.recovery.DrmPlaybackErrorRecoveryDelegate;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

/**
 * Consumer that passes each value and a bound Function1 to a handler selected by {@code kind}.
 */
public final class SwitchableRecoveryHandler implements Consumer {

    public final Function1 handler;
    /**
     * Zero routes time-changed events; every other value routes to DRM recovery.
     */
    public final int kind;

    public SwitchableRecoveryHandler(Function1 handler, int kind) {
        this.kind = kind;
        this.handler = handler;
    }

    @Override
    public final void accept(Object input) {
        if (kind == 0) {
            // Neither branch casts, so any Function1 is accepted.
            RemainingTimeTextViewDelegate.acceptTimeChangedEvent(input, handler);
            return;
        }
        // Reached by every non-zero kind, negatives included.
        DrmPlaybackErrorRecoveryDelegate.consumeEvent(input, handler);
    }
}
