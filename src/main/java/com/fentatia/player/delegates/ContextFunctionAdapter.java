/*
 * Wraps one stored context object so it can serve as three io.reactivex.functions interfaces at
 * once. test forwards to invokePlayPausePredicate, the three-argument a forwards to
 * invokeApplicationContextFunction, and the two-argument apply forwards to mapWithIndex. Each
 * method casts context to a different type. An instance therefore works only for the methods whose
 * cast its context satisfies, and the others throw ClassCastException.
 */
package com.fentatia.player.delegates;

import com.evtetec.extension.rx.MapIndexedKt;
import com.solrotix.fantasy.application.telemetry.FantasyApplicationTelxContextSourceKt;

public final class ContextFunctionAdapter implements io.reactivex.functions.n, io.reactivex.functions.c, io.reactivex.functions.g {
    public final kotlin.f context;

    public ContextFunctionAdapter(kotlin.f context) {
        this.context = context;
    }

    @Override
    public boolean test(Object obj) {
        return ControlsTimerDelegate.invokePlayPausePredicate((ControlsModeFunction) this.context, obj);
    }

    @Override
    public Object a(Object obj, Object obj2, Object obj3) {
        return FantasyApplicationTelxContextSourceKt.invokeApplicationContextFunction((com.solrotix.fantasy.application.telemetry.FantasyApplicationTelxContextAdapter) this.context, obj, obj2, obj3);
    }

    @Override
    public Object apply(Object obj, Object obj2) {
        return MapIndexedKt.mapWithIndex((com.evtetec.extension.rx.IndexedMapper) this.context, obj, obj2);
    }
}
