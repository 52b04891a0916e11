/*
 * Wraps a two-argument callback as a one-argument Throwable handler, choosing its behaviour by an
 * integer kind fixed at construction.
 */
package com.evtetec.mediaplayer.player.dmp.injection;

import androidx.glance.appwidget.t0;

import com.solrotix.espnwebview.viewmodel.EspnWebViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ThrowableHandler implements Function1 {
    public final int kind;
    public final Function2 handler;

    public ThrowableHandler(int i, Function2 function2) {
        this.kind = i;
        this.handler = function2;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Kind 0 forwards the callback and throwable to DmpViewModule.reportViewException and
        // returns its result. Every other kind passes the throwable, a label, the EspnWebViewModel
        // class and the callback to t0.c, then returns Unit. Input that is not a Throwable throws
        // ClassCastException.
        switch (this.kind) {
            case 0:
                return DmpViewModule.reportViewException(this.handler, (Throwable)obj);
            default:
                Throwable throwable = (Throwable)obj;
                t0.c(throwable, "throwable", EspnWebViewModel.class, this.handler, throwable);
                return Unit.INSTANCE;
        }
    }
}
