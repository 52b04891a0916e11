/*
 * Routes each emitted value to one of three handlers chosen by kind. The target is held as Object
 * because the branches need different types. Kind 0 treats it as a Function1 for AdQoEDelegate,
 * kind 1 as an ExoEngineBuilder that gets the value as a String, and other kinds as a
 * TickFunction.
 */
package com.fentatia.player.delegates;

import com.fentatia.player.exo.sdk.ExoEngineBuilder;
import com.jalnovo.sdk.internal.eventedge.DefaultHttpPollingTimer;
import com.jalnovo.sdk.internal.eventedge.TickFunction;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class DelegateConsumerObject implements Consumer {
    public final int kind;
    public final Object target;

    public DelegateConsumerObject(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                AdQoEDelegate.forwardEvent16(obj, (Function1) this.target);
                return;
            case 1:
                // Kind 1 also casts the value itself to String, so a non-String emission throws
                // ClassCastException.
                ExoEngineBuilder.onMediaRequested((ExoEngineBuilder) this.target, (String) obj);
                return;
            default:
                DefaultHttpPollingTimer.acceptNext((TickFunction) this.target, obj);
                return;
        }
    }
}
