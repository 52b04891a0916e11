/*
 * Adapts a stored Function1 to the RxJava Consumer interface: each accepted value is passed,
 * together with that function, to PlaybackSessionDelegate.acceptValue.
 */
package com.fentatia.player.delegates;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class ActionConsumer3 implements Consumer {
    public final Function1 action;

    public ActionConsumer3(Function1 function1) {
        this.action = function1;
    }

    @Override
    public final void accept(Object obj) {
        PlaybackSessionDelegate.acceptValue(obj, this.action);
    }
}
