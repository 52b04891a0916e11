/*
 * Forwards each RxJava value, together with the bound handler, to a static helper picked by an
 * integer fixed at construction. Kind 0 goes to JumpDelegate, kind 1 to
 * ExcessiveBufferingTimeoutDelegate and every other kind to SessionStore. Kind 0 and the fallback
 * cast the handler to the same type but reach different helpers.
 */
package com.fentatia.player.delegates;

import com.fentatia.player.delegates.buffer.ExcessiveBufferingTimeoutDelegate;
import com.fentatia.player.session.SessionStore;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

/**
 * Consumer that passes each value and a bound Function1 to a handler selected by {@code kind}.
 */
public final class SwitchableBufferConsumer implements Consumer {

    public final Function1 handler;
    public final int kind;

    public SwitchableBufferConsumer(Function1 handler, int kind) {
        this.kind = kind;
        this.handler = handler;
    }

    @Override
    public final void accept(Object input) {
        if (kind == 0) {
            JumpDelegate.dispatchJump((androidx.compose.foundation.text.modifiers.n) handler, input);
            return;
        }
        if (kind == 1) {
            ExcessiveBufferingTimeoutDelegate.invokePlaybackChangedHandler((androidx.compose.runtime.b2) handler, input);
        } else {
            SessionStore.handleSessionEvent((androidx.compose.foundation.text.modifiers.n) handler, input);
        }
    }
}
