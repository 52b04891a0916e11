/*
 * Adapts a Kotlin function into an RxJava Consumer that sends each value to a static helper chosen
 * by kind. Kinds 0 and 1 both need the target to be a SessionMaybeDispatcher and differ only in
 * the helper that gets it, ControlsViewDelegate or CommerceContainerResultFactory. Other kinds
 * cast it to AccessContextCallback for DefaultAccessContextUpdater.
 */
package com.fentatia.player.delegates;

import com.evtetec.commerce.container.viewmodel.CommerceContainerResultFactory;
import com.jalnovo.sdk.internal.token.AccessContextCallback;
import com.jalnovo.sdk.internal.token.DefaultAccessContextUpdater;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class ControlsConsumer2 implements Consumer {
    public final int kind;
    /**
     * Declared as Function1, so construction accepts any function, but accept casts it to whatever
     * type its branch needs.
     */
    public final Function1 target;

    public ControlsConsumer2(Function1 function1, int i) {
        this.kind = i;
        this.target = function1;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                ControlsViewDelegate.invokeSessionDispatcher((SessionMaybeDispatcher) this.target, obj);
                return;
            case 1:
                CommerceContainerResultFactory.invokeFetchPaywallCompletion((SessionMaybeDispatcher) this.target, obj);
                return;
            default:
                DefaultAccessContextUpdater.invokeAccessContextCallback((AccessContextCallback) this.target, obj);
                return;
        }
    }
}
