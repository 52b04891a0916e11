/*
 * Wraps a Function2 as a one-argument handler for a Throwable. The variant chosen at construction
 * decides whether the throwable goes to ContentReactionViewModule's handler or is passed to t0.c.
 */
package com.evtetec.reactions.injection;

import androidx.glance.appwidget.t0;

import com.solrotix.image.selector.view.SelectorView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ErrorReportingHandler implements Function1 {
    public final int variant;
    public final Function2 callback;

    public ErrorReportingHandler(int i, Function2 function2) {
        this.variant = i;
        this.callback = function2;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                return ContentReactionViewModule.handleViewException(this.callback, (Throwable) obj);
            default:
                Throwable e = (Throwable) obj;
                // The throwable is passed twice, along with the literal "throwable", the
                // SelectorView class and the callback. This branch then returns Unit.a rather than
                // any result of that call.
                t0.c(e, "throwable", SelectorView.class, this.callback, e);
                return Unit.a;
        }
    }
}
