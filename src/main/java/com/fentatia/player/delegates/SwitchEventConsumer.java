/*
 * RxJava Consumer that forwards each item, with its stored callback, to either the
 * await-user-interaction jump handler (kind 0) or the telemetry event buffer's handler invoker
 * (any other kind).
 */
package com.fentatia.player.delegates;

import com.jalnovo.sdk.internal.telemetry.DustEventBuffer;
import com.jalnovo.sdk.internal.telemetry.DustEventHandler;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class SwitchEventConsumer implements Consumer {
    public final int kind;
    public final Function1 target;

    public SwitchEventConsumer(Function1 function1, int i) {
        this.kind = i;
        this.target = function1;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                // Kind 0 needs the callback to be a BoundSwitchFunction, the class in this package
                // that picks its own handler by kind and target.
                AwaitUserInteractionDelegate.acceptJump((BoundSwitchFunction) this.target, obj);
                return;
            default:
                DustEventBuffer.invokeEventHandler((DustEventHandler) this.target, obj);
                return;
        }
    }
}
