/*
 * Adapts a Kotlin one-argument callback to an RxJava Consumer: each accepted item goes, with the
 * stored callback, to PerformanceMonitoringDelegate.forwardTimeChanged.
 */
package com.fentatia.player.delegates;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class ActionConsumer implements Consumer {
    public final Function1 callback;

    public ActionConsumer(Function1 function1) {
        this.callback = function1;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        PerformanceMonitoringDelegate.forwardTimeChanged(obj, this.callback);
    }
}
