/*
 * Adapts a Function1 to an RxJava Consumer that sends each emission to one of three static
 * handlers, selected by a mode fixed at construction.
 */
package com.fentatia.player.delegates;

import com.evtetec.cuento.webapp.auth.disney.AuthDisneyBrain;
import com.evtetec.cuento.webapp.auth.disney.AuthDisneyFunction;
import com.jalnovo.sdk.internal.sockets.DefaultSocketClient;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class SessionModeConsumer implements Consumer {
    public final int mode;
    public final Function1<Object, ?> function;

    public SessionModeConsumer(Function1<Object, ?> function1, int i) {
        this.mode = i;
        this.function = function1;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        // Mode 0 takes any Function1 and passes the value first; mode 1 and the default pass the
        // function first and cast it to AuthDisneyFunction, throwing ClassCastException for other
        // types.
        switch (this.mode) {
            case 0:
                PlaybackSessionDelegate.consumeValue(obj, this.function);
                return;
            case 1:
                AuthDisneyBrain.acceptLogoutStep((AuthDisneyFunction) this.function, obj);
                return;
            default:
                DefaultSocketClient.invokeSessionStateHandler((AuthDisneyFunction) this.function, obj);
                return;
        }
    }
}
