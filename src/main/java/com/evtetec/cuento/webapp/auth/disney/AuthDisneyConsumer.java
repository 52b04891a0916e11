/*
 * Wraps a Function1 as an RxJava Consumer whose accept routes each item by kind. Kind 0 goes to
 * AuthDisneyBrain.acceptLoginCleanup with the function cast to b0, kind 1 goes to
 * ObservableQueryParameterInterceptor.invokeConsumer with it cast to k3, and any other kind calls
 * the k3's own invoke.
 */
package com.evtetec.cuento.webapp.auth.disney;

import androidx.compose.animation.core.k3;
import androidx.compose.runtime.snapshots.b0;

import com.evtetec.net.ObservableQueryParameterInterceptor;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class AuthDisneyConsumer implements Consumer {
    // Selects which target the consumer forwards to.
    public final int kind;
    public final Function1 function;

    public AuthDisneyConsumer(Function1 function1, int i) {
        this.kind = i;
        this.function = function1;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.kind;
        Function1 function1 = this.function;
        switch (i) {
            case 0:
                AuthDisneyBrain.acceptLoginCleanup((b0) function1, obj);
                return;
            case 1:
                ObservableQueryParameterInterceptor.invokeConsumer((k3) function1, obj);
                return;
            default:
                ((k3) function1).invoke(obj);
                return;
        }
    }
}
