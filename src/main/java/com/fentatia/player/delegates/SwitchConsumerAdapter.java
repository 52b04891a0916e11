/*
 * RxJava Consumer that forwards each item either to the jump permission delegate with the stored
 * callback (kind 0) or to the excessive buffering handler (any other kind).
 */
package com.fentatia.player.delegates;

import com.fentatia.player.delegates.buffer.ExcessiveBufferingTimeoutDelegate;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class SwitchConsumerAdapter implements Consumer {
    public final int kind;
    public final Function1 target;

    public SwitchConsumerAdapter(Function1 function1, int i) {
        this.kind = i;
        this.target = function1;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                JumpingPermittedDelegate.onJumpEvent(obj, this.target);
                return;
            default:
                // The callback is cast to p here, so a Function1 of another class fails with
                // ClassCastException only when an item arrives, not at construction.
                ExcessiveBufferingTimeoutDelegate.invokeBufferingHandler((androidx.compose.foundation.text.modifiers.p) this.target, obj);
                return;
        }
    }
}
