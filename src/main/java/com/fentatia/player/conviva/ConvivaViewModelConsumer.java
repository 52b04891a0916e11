/*
 * Forwards each accepted value to one of three handlers picked by the case index, with an untyped
 * source object cast to what that handler needs.
 */
package com.fentatia.player.conviva;

import com.fentatia.player.delegates.RemainingTimeTextViewDelegate;
import com.evtetec.commerce.container.ActionRouter;
import com.solrotix.fantasy.application.FantasyApplicationViewModel;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class ConvivaViewModelConsumer implements Consumer {
    public final int caseIndex;
    /**
     * ConvivaBindings for index 0, a Function1 for 1, an ActionRouter for any other index; a
     * mismatch throws ClassCastException at accept time.
     */
    public final Object source;
    public ConvivaViewModelConsumer(Object obj, int i) {
        this.caseIndex = i;
        this.source = obj;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object p0) {
        int i = this.caseIndex;
        Object obj = this.source;
        switch (i) {
            case 0:
                ConvivaBindings.handleViewModelEvent((ConvivaBindings) obj, p0);
                return;
            case 1:
                // This branch passes the value before the source.
                RemainingTimeTextViewDelegate.invokeCallback(p0, (Function1) obj);
                return;
            default:
                FantasyApplicationViewModel.forwardAction((ActionRouter) obj, p0);
                return;
        }
    }
}
