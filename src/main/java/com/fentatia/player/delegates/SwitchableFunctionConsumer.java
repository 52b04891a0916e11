/*
 * Forwards each RxJava value according to an integer fixed at construction. Kinds 0 to 2 pass the
 * handler and the value to static helpers, and any other kind invokes the handler itself as a
 * DtciCallbackFunction. Each branch casts the handler to a different type, so a handler built for
 * one kind fails with ClassCastException under another.
 */
package com.fentatia.player.delegates;

import com.evtetec.entitlement.dtci.DtciCallbackFunction;
import com.evtetec.webapp.core.engine.commands.WebAppCommands;
import com.solrotix.debugsettings.view.ui.ToggleEventFunction;
import com.solrotix.fantasy.application.FantasyApplicationViewModel;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

/**
 * Consumer that passes each value to a bound Function1, through a handler selected by {@code kind}.
 */
public final class SwitchableFunctionConsumer implements Consumer {

    public final Function1 handler;
    public final int kind;

    public SwitchableFunctionConsumer(Function1 handler, int kind) {
        this.kind = kind;
        this.handler = handler;
    }

    @Override
    public final void accept(Object input) {
        if (kind == 0) {
            AdQoEDelegate.forwardEvent32((androidx.compose.ui.text.k1) handler, input);
            return;
        }
        if (kind == 1) {
            // Kind 1 expects the handler to be a SwitchableFunction1 from this package.
            WebAppCommands.forwardVariableValue((SwitchableFunction1) handler, input);
            return;
        }
        if (kind == 2) {
            FantasyApplicationViewModel.acceptForegroundTimer((ToggleEventFunction) handler, input);
            return;
        }
        ((DtciCallbackFunction) handler).invoke(input);
    }
}
