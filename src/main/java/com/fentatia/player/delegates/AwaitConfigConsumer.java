/*
 * Routes each item from an RxJava stream to one of two static handlers, together with the captured
 * Function1, and the case id set at construction decides which. Id 0 feeds the player-error
 * handler, and any other id feeds the web-app config consumer.
 */
package com.fentatia.player.delegates;

import com.evtetec.webapp.service.config.DispatchingFunction;
import com.evtetec.webapp.service.config.WebAppConfigService;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class AwaitConfigConsumer implements Consumer {
    public final int caseId;
    public final Function1 captured;

    public AwaitConfigConsumer(Function1 function1, int i) {
        this.caseId = i;
        this.captured = function1;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        switch (this.caseId) {
            case 0:
                // The cast runs for each item, so a captured function that is not an
                // ObjectFunctionRouter throws ClassCastException on the first delivery.
                AwaitUserInteractionDelegate.acceptPlayerErrors((ObjectFunctionRouter) this.captured, obj);
                return;
            default:
                WebAppConfigService.invokeConfigConsumer((DispatchingFunction) this.captured, obj);
                return;
        }
    }
}
