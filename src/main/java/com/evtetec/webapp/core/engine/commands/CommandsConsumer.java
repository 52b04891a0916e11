/*
 * RxJava Consumer that forwards each value to one of three static handlers, chosen by an integer
 * variant fixed at construction, and always passes the stored callback along with the value.
 */
package com.evtetec.webapp.core.engine.commands;

import com.jalnovo.sdk.internal.eventedge.DefaultHttpEnvelopeManager;
import com.jalnovo.sdk.internal.sockets.handler.SocketHandlerFunction;
import com.solrotix.fantasy.application.FantasyApplicationViewModel;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class CommandsConsumer implements Consumer {
    public final int variant;
    public final Function1 callback;

    public CommandsConsumer(Function1 function1, int i) {
        this.variant = i;
        this.callback = function1;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        // Variant 0 needs a CommandsDispatchFunction callback for
        // WebAppCommands.forwardVariableQueue, variant 1 needs type d for
        // DefaultHttpEnvelopeManager.acceptTick, and any other variant needs a
        // SocketHandlerFunction for acceptSessionSummaryRequest; a callback of the wrong type
        // throws ClassCastException.
        switch (this.variant) {
            case 0:
                WebAppCommands.forwardVariableQueue((CommandsDispatchFunction) this.callback, obj);
                return;
            case 1:
                DefaultHttpEnvelopeManager.acceptTick((androidx.compose.ui.text.d) this.callback, obj);
                return;
            default:
                FantasyApplicationViewModel.acceptSessionSummaryRequest((SocketHandlerFunction) this.callback, obj);
                return;
        }
    }
}
