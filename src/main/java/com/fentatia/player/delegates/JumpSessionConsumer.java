/*
 * Passes each emitted item and its handler to JumpDelegate.acceptJumpEvent when kind is 0, and to
 * SessionStore.acceptSessionEvent for any other kind. Both branches apply the same cast to the
 * handler, so the handler type does not depend on kind.
 */
package com.fentatia.player.delegates;

import com.fentatia.player.session.SessionStore;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class JumpSessionConsumer implements Consumer {
    public final Function1 handler;
    // Selects the call that accept makes.
    public final int kind;

    public JumpSessionConsumer(Function1 handler, int kind) {
        this.kind = kind;
        this.handler = handler;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        // Any non-zero kind, such as 1 or 2, selects the session path.
        if (this.kind != 0) {
            SessionStore.acceptSessionEvent((androidx.compose.runtime.u1) this.handler, obj);
        } else {
            JumpDelegate.acceptJumpEvent((androidx.compose.runtime.u1) this.handler, obj);
        }
    }
}
