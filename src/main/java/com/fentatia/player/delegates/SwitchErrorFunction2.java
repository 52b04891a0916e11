/*
 * Wraps a captured object as a Function1 whose case id picks one of three handlers: a pre-roll
 * resolution handler fed a Unit, or a web-app init error handler or config error handler, each fed
 * a Throwable. The captured object is cast in each branch, to a delegate, a Function2 or a view
 * model.
 */
package com.fentatia.player.delegates;

import com.evtetec.webapp.core.injection.WebAppViewModule;
import com.solrotix.fantasy.application.FantasyApplicationViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SwitchErrorFunction2 implements Function1 {
    public final int caseId;
    public final Object captured;

    public SwitchErrorFunction2(Object obj, int i) {
        this.caseId = i;
        this.captured = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.caseId) {
            case 0:
                // SeekTokenConsumer's id 0 calls an instance of this class directly, so when the
                // id here is 0 the items it receives must be Unit.
                return SeekToStartViewDelegate.onResolvingPreRoll((SeekToStartViewDelegate) this.captured, (Unit) obj);
            case 1:
                return WebAppViewModule.handleInitError((Function2) this.captured, (Throwable) obj);
            default:
                return FantasyApplicationViewModel.onConfigError((FantasyApplicationViewModel) this.captured, (Throwable) obj);
        }
    }
}
