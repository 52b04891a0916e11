/*
 * Adapts a stored Function1 to an RxJava Consumer that forwards each item, with that function, to
 * one of four static handlers. Variants 0, 1 and 2 select CommerceContainerRouter,
 * EspnBetResultFactory and DustEventBuffer; any other value selects FantasyApplicationViewModel.
 * Nothing is returned, so any result of the handler is dropped.
 */
package com.evtetec.commerce.container.router;

import androidx.compose.foundation.gestures.u2;

import com.evtetec.espnbetsheet.viewmodel.EspnBetResultFactory;
import com.evtetec.webapp.core.view.WebAppViewDispatcher;
import com.jalnovo.sdk.internal.telemetry.DustEventBuffer;
import com.jalnovo.sdk.internal.telemetry.TelemetryEventHandler;
import com.solrotix.fantasy.application.FantasyApplicationViewModel;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class RouterResultConsumer implements Consumer {
    // Selects which wrapped call accept makes.
    public final int variant;
    public final Function1 handler;

    public RouterResultConsumer(Function1 function, int i) {
        this.variant = i;
        this.handler = function;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        // Variants 0 and 1 cast handler to the same type, so one handler instance fits either
        // route; variant 2 needs a TelemetryEventHandler and the default a WebAppViewDispatcher.
        switch (this.variant) {
            case 0:
                CommerceContainerRouter.routeDialogIntent$lambda$0((u2) this.handler, obj);
                return;
            case 1:
                EspnBetResultFactory.openBetSheetResult$lambda$2((u2) this.handler, obj);
                return;
            case 2:
                DustEventBuffer.start$lambda$0((TelemetryEventHandler) this.handler, obj);
                return;
            default:
                FantasyApplicationViewModel.checkIfForegroundRecheckIsNeeded$lambda$2((WebAppViewDispatcher) this.handler, obj);
                return;
        }
    }
}
