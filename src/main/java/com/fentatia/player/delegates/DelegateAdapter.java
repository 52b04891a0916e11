/*
 * Wraps a single untyped target so one object can serve three callback interfaces: test, apply and
 * execute each cast that same target to a different type and delegate to it.
 */
package com.fentatia.player.delegates;

import com.solrotix.fantasy.application.telemetry.FantasyApplicationTelxContextSourceKt;

import io.reactivex.functions.Function;

/**
 * Only the methods whose cast matches the target's actual type can succeed; for example, calling
 * test when the target is not an IntFunctionMapper throws ClassCastException.
 */
public final class DelegateAdapter implements io.reactivex.functions.n, Function, com.google.android.datatransport.runtime.synchronization.b.a {
    public final Object target;

    public DelegateAdapter(Object obj) {
        this.target = obj;
    }

    @Override // io.reactivex.functions.n
    public final boolean test(Object obj) {
        return ControlsTimerDelegate.invokeUiTouchedPredicate((IntFunctionMapper) this.target, obj);
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        return FantasyApplicationTelxContextSourceKt.invokeStringFunction((androidx.compose.foundation.layout.h1) this.target, obj);
    }

    @Override // com.google.android.datatransport.runtime.synchronization.b.a
    public final Object execute() {
        // The target's cleanUp result is returned unchanged.
        return ((com.google.android.datatransport.runtime.scheduling.persistence.d) this.target).cleanUp();
    }
}
