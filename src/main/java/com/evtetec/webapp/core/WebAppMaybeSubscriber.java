/*
 * MaybeOnSubscribe that hands the captured list, callback and gateway, together with the
 * subscriber's emitter, to WebAppGateway.emitFirstMatchingWebApp, which decides what the Maybe
 * emits.
 */
package com.evtetec.webapp.core;

import io.reactivex.MaybeEmitter;
import io.reactivex.MaybeOnSubscribe;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class WebAppMaybeSubscriber implements MaybeOnSubscribe {
    public final Function1 callback;
    public final WebAppGateway gateway;
    public final List items;

    public WebAppMaybeSubscriber(Function1 function1, WebAppGateway webAppGateway, List list) {
        this.items = list;
        this.callback = function1;
        this.gateway = webAppGateway;
    }

    @Override // io.reactivex.MaybeOnSubscribe
    public final void subscribe(MaybeEmitter maybeEmitter) {
        // This runs once for each subscriber, so a new subscription searches the same list
        // instance again.
        WebAppGateway.emitFirstMatchingWebApp(this.items, this.callback, this.gateway, maybeEmitter);
    }
}
