/*
 * Routes each RxJava value by an integer fixed at construction. Kind 0 goes to JumpDelegate with
 * the handler as a plain Function1, kind 1 goes to AmpManager, and any other kind calls the
 * handler's own invoke.
 */
package com.fentatia.player.delegates;

import com.jalvivik.nve.player.mel.AmpManager;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

/**
 * Consumer that passes each value to a bound Function1, through a handler selected by {@code kind}.
 */
public final class SwitchableJumpConsumer implements Consumer {

    public final Function1 handler;
    public final int kind;

    public SwitchableJumpConsumer(Function1 handler, int kind) {
        this.kind = kind;
        this.handler = handler;
    }

    @Override
    public final void accept(Object input) {
        if (kind == 0) {
            JumpDelegate.handleJump(input, handler);
            return;
        }
        if (kind == 1) {
            // Kind 1 and the fallback cast the handler to the same type.
            AmpManager.invokeBreakStartedHandler((androidx.compose.foundation.text.modifiers.o) handler, input);
            return;
        }
        ((androidx.compose.foundation.text.modifiers.o) handler).invoke(input);
    }
}
