/*
 * Adapts a Kotlin function to an RxJava Consumer: each value passed to accept goes to one of two
 * static handlers, chosen by the which code fixed at construction.
 */
package com.evtetec.advertising.id;

import com.jalnovo.sdk.session.DefaultSessionApi;
import com.jalnovo.sdk.session.SessionCallback;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class ActionConsumer implements Consumer {
    public final int which;
    public final Function1 function;

    public ActionConsumer(Function1 function, int which) {
        this.which = which;
        this.function = function;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        // selects which target handles the value
        switch (this.which) {
            // Code 0 needs the function to be a FunctionAdapter; any other type throws
            // ClassCastException on this cast.
            case 0:
                AdvertisingIdService.invokeFunction((FunctionAdapter) this.function, obj);
                return;
            // Every nonzero code ends up here, and it needs a SessionCallback.
            default:
                DefaultSessionApi.acceptCallback((SessionCallback) this.function, obj);
                return;
        }
    }
}
