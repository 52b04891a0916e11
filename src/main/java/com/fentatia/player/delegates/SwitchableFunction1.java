/*
 * Acts as a Kotlin Function1 that holds only its selector, casts its argument by kind and returns
 * the chosen static helper's result.
 */
package com.fentatia.player.delegates;

import com.fentatia.player.ads.AdQoEData;
import com.evtetec.webapp.core.engine.commands.WebAppCommands;
import com.jalnovo.sdk.internal.configuration.Services;
import com.jalnovo.sdk.internal.eventedge.DefaultHttpEnvelopeManager;

import kotlin.jvm.functions.Function1;

/**
 * Function1 that forwards its argument to one of several static handlers, selected by {@code kind}.
 */
public final class SwitchableFunction1 implements Function1 {

    /**
     * Kind 0 maps an AdQoEData, kind 1 handles a Throwable, and every other value maps a Services
     * instance. An argument of the wrong type throws ClassCastException.
     */
    public final int kind;

    public SwitchableFunction1(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg) {
        if (kind == 0) {
            return AdQoEDelegate.describeAdData((AdQoEData) arg);
        }
        if (kind == 1) {
            return WebAppCommands.logVariableError((Throwable) arg);
        }
        return DefaultHttpEnvelopeManager.getHttpEnvelopeConfiguration((Services) arg);
    }
}
