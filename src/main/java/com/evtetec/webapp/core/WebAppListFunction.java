/*
 * Function1 that takes a List and passes it, with the captured callback and gateway, to
 * WebAppGateway.createWebAppSource, returning the source that call builds.
 */
package com.evtetec.webapp.core;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class WebAppListFunction implements Function1 {
    public final Function1 callback;
    public final WebAppGateway gateway;

    public WebAppListFunction(Function1 function1, WebAppGateway webAppGateway) {
        this.callback = function1;
        this.gateway = webAppGateway;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // A non-List argument throws ClassCastException here.
        return WebAppGateway.createWebAppSource(this.callback, this.gateway, (List) obj);
    }
}
