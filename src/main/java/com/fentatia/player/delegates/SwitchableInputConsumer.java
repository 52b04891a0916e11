/*
 * Forwards each RxJava value by an integer fixed at construction. Kind 0 casts the handler to
 * LicenseFailureCallback for AdQoEDelegate, kind 1 passes it uncast to RewindInputDelegate, and
 * any other kind invokes it directly as an AuthorizationCallback.
 */
package com.fentatia.player.delegates;

import com.solrotix.dss.authorization.AuthorizationCallback;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

/**
 * Consumer that passes each value to a bound Function1, through a handler selected by {@code kind}.
 */
public final class SwitchableInputConsumer implements Consumer {

    public final Function1 handler;
    public final int kind;

    public SwitchableInputConsumer(Function1 handler, int kind) {
        this.kind = kind;
        this.handler = handler;
    }

    @Override
    public final void accept(Object input) {
        if (kind == 0) {
            AdQoEDelegate.forwardEvent9((LicenseFailureCallback) handler, input);
            return;
        }
        if (kind == 1) {
            // Here the value is passed first and the handler second, the reverse of the kind 0
            // call.
            RewindInputDelegate.acceptPlaybackRateEvent(input, handler);
        } else {
            ((AuthorizationCallback) handler).invoke(input);
        }
    }
}
